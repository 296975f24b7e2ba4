/*
 * Builds a comparison chain that yields the first non-zero result. equal() starts the chain, and
 * each compare on EQUAL runs compareTo and maps the result to LESS, GREATER or EQUAL. LESS and
 * GREATER then ignore any later compare, so getValue on the last link gives -1, 0 or 1.
 */
package com.google.android.ads;

public abstract class ComparisonResult {
    private static final ComparisonResult EQUAL = new ComparisonResult() {
        @Override
        public ComparisonResult compare(Comparable<?> comparable, Comparable<?> comparable2) {
            return fromCompareResult(((Comparable) comparable).compareTo(comparable2));
        }

        @Override
        public int getValue() {
            return 0;
        }

        // Maps any negative number to LESS and any positive number to GREATER, so compare(1, 2)
        // becomes LESS with value -1 whatever magnitude compareTo returns.
        ComparisonResult fromCompareResult(int result) {
            if (result < 0) {
                return ComparisonResult.LESS;
            }
            return result > 0 ? ComparisonResult.GREATER : ComparisonResult.EQUAL;
        }
    };
    private static final ComparisonResult GREATER = new Constant(1);
    private static final ComparisonResult LESS = new Constant(-1);

    public abstract ComparisonResult compare(Comparable<?> comparable, Comparable<?> comparable2);

    public abstract int getValue();

    /**
     * A private constructor means only the nested classes in this type can be results.
     */
    private ComparisonResult() {
    }

    public static ComparisonResult equal() {
        return EQUAL;
    }

    /**
     * Once the chain has a non-zero result, it keeps that result: compare returns this without
     * calling compareTo on its arguments.
     */
    private static final class Constant extends ComparisonResult {
        final int value;

        Constant(int value) {
            super();
            this.value = value;
        }

        @Override
        public ComparisonResult compare(Comparable<?> thisValue, Comparable<?> thatValue) {
            return this;
        }

        @Override
        public int getValue() {
            return this.value;
        }
    }
}
