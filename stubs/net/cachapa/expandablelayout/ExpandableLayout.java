// Small stand-in for the ExpandableLayout library (net.cachapa.expandablelayout), which no registry
// serves. Written from this app's callers: only the members they use.
package net.cachapa.expandablelayout;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;

import com.welravan.allformathdvideoplayer.ExpansionAnimatorListener;

/**
 * A vertical container whose visible height is its content's height times the expansion, from 0
 * (collapsed, and then GONE) to 1 (expanded); setExpanded animates between the two. Read from the
 * layout (the app declares these attributes): el_expanded (boolean) and el_duration (ms, default 300).
 */
public class ExpandableLayout extends FrameLayout {
    public static final int COLLAPSED = 0;
    public static final int COLLAPSING = 1;
    public static final int EXPANDING = 2;
    public static final int EXPANDED = 3;

    /** One of COLLAPSED, COLLAPSING, EXPANDING, EXPANDED; ExpansionAnimatorListener writes it too. */
    public int state;
    private float expansion;
    private final int duration;
    private ValueAnimator animator;
    private OnExpansionUpdateListener listener;

    public ExpandableLayout(Context context) {
        this(context, null);
    }

    public ExpandableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        duration = attrs == null ? 300 : attr(attrs, "el_duration", 300, (a, d) -> a.getInt(0, d));
        boolean expanded = attrs != null && attr(attrs, "el_expanded", false, (a, d) -> a.getBoolean(0, d));
        expansion = expanded ? 1 : 0;
        state = expanded ? EXPANDED : COLLAPSED;
        if (!expanded) {
            setVisibility(GONE);
        }
    }

    public int getState() {
        return state;
    }

    /** Animates to fully expanded (true) or collapsed (false), starting from where it is now. */
    public void setExpanded(boolean expand) {
        // The library returns at once when already expanded or expanding toward the same target.
        // Here a new animation always starts, even from 1 to 1.
        int target = expand ? 1 : 0;
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofFloat(expansion, target);
        // The interpolator is fixed here. The library defaults to FastOutSlowInInterpolator and
        // lets callers replace it.
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.setDuration(duration);
        animator.addUpdateListener(a -> setExpansion((float) a.getAnimatedValue()));
        animator.addListener(new ExpansionAnimatorListener(this, target));
        animator.start();
    }

    /** Shows the given fraction (0 to 1) of the content and tells the listener. */
    public void setExpansion(float expansion) {
        if (this.expansion == expansion) {
            return;
        }
        float delta = expansion - this.expansion;
        if (expansion == 0) {
            state = COLLAPSED;
        } else if (expansion == 1) {
            state = EXPANDED;
        } else {
            state = delta < 0 ? COLLAPSING : EXPANDING;
        }
        setVisibility(state == COLLAPSED ? GONE : VISIBLE);
        this.expansion = expansion;
        requestLayout();
        if (listener != null) {
            listener.onExpansionUpdate(expansion, state);
        }
    }

    public void setOnExpansionUpdateListener(OnExpansionUpdateListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Only the height is scaled. The library also supports a horizontal orientation, which
        // scales the width.
        setMeasuredDimension(getMeasuredWidth(), Math.round(getMeasuredHeight() * expansion));
    }

    /** Reads the app-declared attribute name from attrs with get, or gives def if it is absent. */
    private <T> T attr(AttributeSet attrs, String name, T def, java.util.function.BiFunction<TypedArray, T, T> get) {
        int id = getContext().getResources().getIdentifier(name, "attr", getContext().getPackageName());
        if (id == 0) {
            return def;
        }
        TypedArray a = getContext().obtainStyledAttributes(attrs, new int[]{id});
        try {
            return a.hasValue(0) ? get.apply(a, def) : def;
        } finally {
            a.recycle();
        }
    }

    /** Told about every change of the expansion. */
    public interface OnExpansionUpdateListener {
        void onExpansionUpdate(float expansionFraction, int state);
    }
}
