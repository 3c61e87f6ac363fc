/*
 * Snaps a RecyclerView onto an item once a scroll that moved the content stops. onScrolled marks
 * any nonzero dx or dy; when the state reaches 0, RecyclerView's idle state, the mark is cleared
 * and the snap controller snaps, so idle events without movement do nothing.
 */
package com.welravan.allformathdvideoplayer;

import androidx.recyclerview.widget.RecyclerView;

public final class SnapScrollListener2 extends ScrollListener {
   public final SnapController snapHelper;
   public boolean hasScrolled;

   public SnapScrollListener2(SnapController snapHelper) {
      this.snapHelper = snapHelper;
      this.hasScrolled = false;
   }

   @Override
   public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
      if (newState == 0 && this.hasScrolled) {
         this.hasScrolled = false;
         this.snapHelper.snapToTargetExistingView();
      }

   }

   @Override
   public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
      if (dx != 0 || dy != 0) {
         this.hasScrolled = true;
      }

   }
}
