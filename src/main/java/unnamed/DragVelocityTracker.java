/*
 * Tracks a drag gesture for a DraggableNode. activeData switches among reusable drag, fling and
 * idle phase objects, and pointer samples feed a velocity estimator. resetTracking creates the
 * estimator, records the node's root position and clears the delta history. addPosition then adds
 * the node's own movement to nodeOffset and dispatches averaged deltas above a small threshold.
 * Deltas are packed longs, with x as the float in the high 32 bits and y in the low 32 bits.
 */
package unnamed;

public final class DragVelocityTracker {

	public AxisTracker axisTracker;

	public final DraggableNode owner;

	public VelocityEstimator velocityTracker;

	public final Holder lsqStrategy;

	public final Holder impulseHistory;

	/**
	 * Points at whichever phase is current. The drag, fling and idle phase objects are created on
	 * first use and then reused.
	 */
	public TrackingPhase activeData;

	public DragPhase dragData;

	public FlingPhase flingData;

	public IdlePhase idleData;

	public PendingPhase pendingData;

	/**
	 * Root position of the node's origin at the last sample, or the unspecified marker before the
	 * first sample.
	 */
	public long lastPosition;

	/**
	 * Sum of the node's own movement since the last resetTracking, passed on to pointer tracking.
	 */
	public long nodeOffset;

	public DragVelocityTracker(DraggableNode owner) {
        this.owner = owner;
        lastPosition = 9205357640488583168L;
        Holder holder = new Holder();
        holder.value = new PointerDataBuffer();
        this.lsqStrategy = holder;
        holder = new Holder();
        holder.value = new LongBuffer();
        this.impulseHistory = holder;
        this.nodeOffset = 0L;
    }

	/**
	 * Reuses the DragPhase and records the pointer and timestamp. It syncs the axis tracker to the
	 * node's current orientation and makes the drag active and unconsumed.
	 */
	public static void startDragTracking(
		DragVelocityTracker tracker, PointerChange pointer, long timestamp, long offset, int defaultMask) {
		// Bit 4 of the mask means the offset falls back to zero.
		if ((defaultMask & 4) != 0) {
			offset = 0L;
		}
		DraggableNode node = tracker.owner;
		DragPhase drag = tracker.dragData;
		if (drag == null) {
			drag = new DragPhase();
			drag.pointer = null;
			drag.timestamp = Long.MAX_VALUE;
			drag.consumed = false;
			tracker.dragData = drag;
		}
		drag.pointer = pointer;
		drag.timestamp = timestamp;
		AxisTracker axis = tracker.axisTracker;
		Orientation orientation = node.orientation;
		if (axis == null) {
			tracker.axisTracker = new AxisTracker(orientation);
		} else {
			axis.orientation = orientation;
			axis.offset = offset;
		}
		drag.consumed = false;
		tracker.activeData = drag;
	}

	/**
	 * Returns to idle with status NotInitialized and pressed false, reusing the IdlePhase object.
	 */
	public final void resetPress() {
        IdlePhase idle = this.idleData;
        if (idle == null) {
            idle = new IdlePhase();
            idle.status = TrackingStatus.NotInitialized;
            idle.pressed = false;
            this.idleData = idle;
        } else {
            idle.status = TrackingStatus.NotInitialized;
            idle.pressed = false;
        }
        this.activeData = idle;
    }

	public final void startFling(PointerChange pointer, long timestamp, AxisTracker axis) {
		FlingPhase fling;
		FlingPhase existing = this.flingData;
		if (existing == null) {
			fling = new FlingPhase();
			fling.pointer = null;
			fling.timestamp = Long.MAX_VALUE;
			this.flingData = fling;
		} else
			fling = existing;
		fling.pointer = pointer;
		fling.timestamp = timestamp;
		axis.offset = 0L;
		this.activeData = fling;
	}

	/**
	 * Reaches Preconditions when called before resetTracking has created the estimator.
	 */
	public final VelocityEstimator getVelocityTracker() {
		VelocityEstimator estimator = this.velocityTracker;
		if (estimator != null) {
			return estimator;
		} else
			Preconditions.throwIllegalState("Velocity Tracker not initialized.");
		return null;
	}

	public final void addPosition(PointerChange pointer, PointerEventInfo event, long delta) {
		DraggableNode node = this.owner;
		long position = CoordinatesUtils.requireCoordinates(node).mapToRoot(0L);
		// 9205357640488583168L marks an unspecified position.
		if (!OffsetMath.equal(this.lastPosition, 9205357640488583168L) && !OffsetMath.equal(position, this.lastPosition)) {
			// The node's own movement in root coordinates is added to nodeOffset.
			long moved = OffsetMath.minus(position, this.lastPosition);
			this.nodeOffset = OffsetMath.plus(this.nodeOffset, moved);
		}
		this.lastPosition = position;
		Orientation orientation = node.orientation;
		// Uses y for vertical and x otherwise. A move of 2.0 or less along that axis is ignored
		// entirely: no sample is added and nothing is dispatched.
		if (Math.abs(Float.intBitsToFloat((int) (orientation == Orientation.Vertical ? delta & 0xffffffffL : delta >> 32))) > 2.0F) {
			GestureMath.trackPointer(getVelocityTracker(), pointer, node.orientation, event, this.lsqStrategy, this.nodeOffset);
			// Keep the last three deltas in a ring buffer and report their average.
			Holder history = this.impulseHistory;
			LongBuffer buffer = (LongBuffer) history.value;
			int count = buffer.size;
			// Once three deltas are held, the slot at index is overwritten and index advances.
			// Until then, deltas are appended and index stays where resetTracking left it.
			if (count == 3) {
				int slot = history.index;
				history.index = slot + 1;
				if (slot < 0 || slot >= count) {
					Preconditions.throwIndexOutOfBounds("Index must be between 0 and size");
					return;
				}
				long[] stored = buffer.values;
				stored[slot] = delta;
			} else {
				buffer.add(delta);
			}
			int nextSlot = history.index;
			int i = 0;
			// Wrapping index at 3 overwrites the oldest delta first. After d1 to d3 fill the
			// buffer, d4 replaces slot 0, d5 slot 1 and d6 slot 2, and index returns to 0.
			if (nextSlot == 3) {
				history.index = 0;
			}
			long[] valuesX = buffer.values;
			int sizeX = buffer.size;
			float sumY = 0.0F;
			float sumX = 0.0F;
			for (int j = 0; j < sizeX; j++) {
				sumX += Float.intBitsToFloat((int) (valuesX[j] >> 32));
			}
			int sizeY = buffer.size;
			// Averages each half separately, so x halves of 3, 6 and 9 give 6. The averages are
			// then repacked with x high and y low.
			float averageX = sumX / sizeY;
			long[] valuesY = buffer.values;
			for (; i < sizeY; i++) {
				sumY += Float.intBitsToFloat((int) (valuesY[i] & 0xffffffffL));
			}
			float averageY = sumY / buffer.size;
			long packed = (long) Float.floatToRawIntBits(averageX) << 32 | Float.floatToRawIntBits(averageY) & 0xffffffffL;
			node.dispatchEvent(new DragDeltaEvent(packed, true));
		}
	}

	public final void resetTracking(PointerChange pointer, PointerChange previous, PointerEventInfo event, long offset) {
		if (this.velocityTracker == null) {
			// The estimator is created once and kept across later drags.
			this.velocityTracker = new VelocityEstimator(10);
		}
		this.nodeOffset = 0L;
		GestureMath.trackPointer(getVelocityTracker(), pointer, this.owner.orientation, event, this.lsqStrategy, this.nodeOffset);
		DraggableNode node = this.owner;
		long start = GestureMath.pointerDelta(previous, node.orientation, event);
		// The start delta is the pointer delta along the orientation minus the given offset.
		long delta = OffsetMath.minus(start, offset);
		node.dragState.getClass();
		// Records the current root position, so the first addPosition measures node movement from
		// here.
		this.lastPosition = CoordinatesUtils.requireCoordinates(node).mapToRoot(0L);
		DragStartEvent startEvent = new DragStartEvent(delta);
		node.dispatchEvent(startEvent);
		Holder history = this.impulseHistory;
		// Clears the delta history, so averaging restarts from an empty buffer.
		history.index = 0;
		LongBuffer buffer = (LongBuffer) history.value;
		buffer.size = 0;
	}
}
