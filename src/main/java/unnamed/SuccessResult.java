/*
 * Successful work result whose output data is always WorkData.EMPTY. equals requires the exact
 * SuccessResult class and equal outputData. hashCode mixes the class name's hash with the data's
 * hash.
 */
package unnamed;

public final class SuccessResult extends WorkResult {

    public final WorkData outputData = WorkData.EMPTY;


    public SuccessResult() {
        super();

    }


    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other == null) {
            return false;
        } else {
            Class otherClass = other.getClass();
            Class ownClass = SuccessResult.class;
            if (ownClass == otherClass) {
                SuccessResult result = (SuccessResult) other;
                if (this.outputData.equals(result.outputData)) {
                    return true;
                }
            }

            return false;
        }
    }


    @Override
    public final int hashCode() {
        // Both parts are the same for every instance, so all instances share one hash.
        return SuccessResult.class.getName().hashCode() * 31 + this.outputData.hashCode();
    }


    @Override
    public final String toString() {
        return "Success {mOutputData=" + this.outputData + '}';
    }
}
