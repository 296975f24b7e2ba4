/*
 * Immutable pair of a work spec id and a prerequisite id; the constructor checks each id with
 * Intrinsics.checkNotNullParameter before storing it.
 */
package com.google.android.ads;

public final class WorkSpecPair {

    private final String prerequisiteId;
    private final String workSpecId;

    /**
     * The argument order is workSpecId then prerequisiteId, the reverse of the field order.
     */
    public WorkSpecPair(String workSpecId, String prerequisiteId) {
        Intrinsics.checkNotNullParameter(workSpecId, "workSpecId");
        Intrinsics.checkNotNullParameter(prerequisiteId, "prerequisiteId");
        this.workSpecId = workSpecId;
        this.prerequisiteId = prerequisiteId;
    }

    public final String getPrerequisiteId() {
        return this.prerequisiteId;
    }

    public final String getWorkSpecId() {
        return this.workSpecId;
    }
}
