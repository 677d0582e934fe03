/*
 * Immutable group of four StyleSpec values with value equality. equals compares each position in
 * order with ColorSpaceMatcher.areEqual, and hashCode folds the four hashes, counting null as 0.
 */
package unnamed;

public final class QuadTuple {
	public final StyleSpec first;
	public final StyleSpec second;
	public final StyleSpec third;
	public final StyleSpec fourth;

	public QuadTuple(StyleSpec first, StyleSpec second, StyleSpec third, StyleSpec fourth) {
		this.first = first;
		this.second = second;
		this.third = third;
		this.fourth = fourth;
	}

	@Override
	public final boolean equals(Object other) {
		if (this == other) {
			return true;
		} else if (other != null && other instanceof QuadTuple) {
			QuadTuple tuple = (QuadTuple)other;
			if (!ColorSpaceMatcher.areEqual(this.first, tuple.first)) {
				return false;
			} else if (!ColorSpaceMatcher.areEqual(this.second, tuple.second)) {
				return false;
			} else if (!ColorSpaceMatcher.areEqual(this.third, tuple.third)) {
				return false;
			} else {
				// Position matters: a tuple equals a reordered copy only when the swapped values
				// are themselves equal.
				return ColorSpaceMatcher.areEqual(this.fourth, tuple.fourth);
			}
		} else {
			return false;
		}
	}

	@Override
	public final int hashCode() {
		StyleSpec item = this.first;
		int fourthHash = 0;
		int firstHash;
		if (item == null) {
			firstHash = 0;
		} else {
			firstHash = item.hashCode();
		}

		item = this.second;
		int secondHash;
		if (item == null) {
			secondHash = 0;
		} else {
			secondHash = item.hashCode();
		}

		item = this.third;
		int thirdHash;
		if (item == null) {
			thirdHash = 0;
		} else {
			thirdHash = item.hashCode();
		}

		item = this.fourth;
		if (item != null) {
			fourthHash = item.hashCode();
		}

		// Hashes 1, 2, 3 and 4 give ((1*31+2)*31+3)*31+4 = 31810.
		return ((firstHash * 31 + secondHash) * 31 + thirdHash) * 31 + fourthHash;
	}
}
