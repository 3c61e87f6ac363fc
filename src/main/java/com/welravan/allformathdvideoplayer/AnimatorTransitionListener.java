/*
 * Listens to transition events for an owning Transition, with kind picking the reaction: 1 starts
 * and ends an AnimatorSetCompat, 2 runs the owner's animators when another transition ends, and 0
 * handles a cancelled child.
 */
package com.welravan.allformathdvideoplayer;

public final class AnimatorTransitionListener extends TransitionListenerBase {
    public final int kind;
    public Transition owner;

    public AnimatorTransitionListener(Transition owner, int mode) {
        this.kind = mode;
        this.owner = owner;
    }

    /**
     * owner stays null here and must be set before a kind 1 callback reads it.
     */
    public AnimatorTransitionListener() {
        this.kind = 1;
    }

    @Override
    public void onTransitionStart(Transition transition) {
        switch (this.kind) {
            case 1:
                AnimatorSetCompat set = (AnimatorSetCompat) this.owner;
                // The started flag lets only the first start event start the set.
                if (!set.started) {
                    set.start();
                    set.started = true;
                    return;
                }
                return;
            default:
                return;
        }
    }

    @Override
    public void onTransitionEnd(Transition transition) {
        switch (this.kind) {
            case 1:
                AnimatorSetCompat set = (AnimatorSetCompat) this.owner;
                // With pendingCount 3, end runs only on the third finish, and started is cleared
                // so the set can start again.
                int n = set.pendingCount - 1;
                set.pendingCount = n;
                if (n == 0) {
                    set.started = false;
                    set.end();
                }
                transition.removeListener(this);
                return;
            case 2:
                Transition parentTransition = this.owner;
                parentTransition.runAnimators();
                transition.removeListener(this);
                return;
            default:
                return;
        }
    }

    @Override
    public void onTransitionCancel(Transition transition) {
        switch (this.kind) {
            case 0:
                AnimatorSetCompat set = (AnimatorSetCompat) this.owner;
                set.transitions.remove(transition);
                if (!set.hasAnimators()) {
                    // Only when no animators remain: CANCEL is sent, mEnded is set, then END is
                    // sent, so listeners see cancel before end.
                    set.notifyListeners(LengthCounterHost.CANCEL, false);
                    set.mEnded = true;
                    set.notifyListeners(LengthCounterHost.END, false);
                    return;
                }
                return;
            default:
                return;
        }
    }
}
