package com.prisanix.cameraviewx;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

/**
 * Changes the constraints of a ConstraintLayout's children from code: begin() copies the layout's
 * current constraints, the calls on ConstraintBegin edit the copy, and commit() applies it.
 */
public class ConstraintUtil {
	private final ConstraintLayout constraintLayout;
	private final ConstraintSet applyConstraintSet = new ConstraintSet();

	public ConstraintUtil(ConstraintLayout constraintLayout) {
		this.constraintLayout = constraintLayout;
	}

	public ConstraintBegin begin() {
		applyConstraintSet.clone(constraintLayout);
		return new ConstraintBegin();
	}

	public class ConstraintBegin {

		/**
		 * Removes every constraint of the view.
		 */
		public ConstraintBegin clear(int viewId) {
			applyConstraintSet.clear(viewId);
			return this;
		}

		public ConstraintBegin Left_toLeftOf(int startId, int endId) {
			applyConstraintSet.connect(startId, ConstraintSet.LEFT, endId, ConstraintSet.LEFT);
			return this;
		}

		public ConstraintBegin Right_toRightOf(int startId, int endId) {
			applyConstraintSet.connect(startId, ConstraintSet.RIGHT, endId, ConstraintSet.RIGHT);
			return this;
		}

		public ConstraintBegin Top_toTopOf(int startId, int endId) {
			applyConstraintSet.connect(startId, ConstraintSet.TOP, endId, ConstraintSet.TOP);
			return this;
		}

		public ConstraintBegin Bottom_toBottomOf(int startId, int endId) {
			applyConstraintSet.connect(startId, ConstraintSet.BOTTOM, endId, ConstraintSet.BOTTOM);
			return this;
		}

		/**
		 * Sizes the view by its constraints at the given "width:height" ratio, e.g. "4000:3000"; a
		 * ratio only applies to a side sized by its constraints (MATCH_CONSTRAINT).
		 */
		public ConstraintBegin setDimensionRatio(int viewId, String ratio) {
			applyConstraintSet.constrainWidth(viewId, ConstraintSet.MATCH_CONSTRAINT);
			applyConstraintSet.constrainHeight(viewId, ConstraintSet.MATCH_CONSTRAINT);
			applyConstraintSet.setDimensionRatio(viewId, ratio);
			return this;
		}

		public void commit() {
			applyConstraintSet.applyTo(constraintLayout);
		}
	}
}
