/*
 * Holds fixed tables of attribute ids: int arrays that each list one set of ids in ascending
 * order, and int constants that name positions inside those arrays. The two kinds work as pairs:
 * ATTRS_X_INDEX_n holds n and has meaning only against the array ATTRS_X, so
 * ATTRS_X[ATTRS_X_INDEX_n] yields the id stored at that position. There are no methods, and every
 * field is static and final. Positions carry the meaning, so inserting, removing or reordering an
 * id in an array shifts every later position, and the matching index constants must change with
 * it.
 */
package com.google.android.ads;

/**
 * Attribute id sets for styled views and the indexes into them. Each set is named after its
 * first attribute id, followed by its length where that id starts more than one set, and by the
 * first id that tells two equally long sets apart; each index is named after the set it points into.
 */
public final class ResourceIds {
    /**
     * Index constants for different arrays are mixed together rather than grouped, so search by
     * name prefix to find all the constants for one array. Each index constant holds the number
     * its name ends with; this one selects element 12 of ATTRS_0101011F_24, the id 2130968695. As
     * static final ints with constant initializers, these are compile-time constants, so Java
     * copies their values into every class that uses them. After any value changes, those classes
     * must be recompiled to see it.
     */
    public static final int ATTRS_0101011F_24_INDEX_12 = 12;
    /**
     * Selects element 36 of ATTRS_01010034_42, the id 2130969602. Seven other arrays here also
     * start with 16842804, and only the _42 suffix separates this set from them, so the whole
     * prefix must match the array being read. This set has a constant for every position from 0 to
     * 41 except 38, which holds 2130969631.
     */
    public static final int ATTRS_01010034_42_INDEX_36 = 36;
    /**
     * Selects element 0 of ATTRS_0101000E_4, the id 16842766, which is 0x0101000E in hex. The
     * four-element set has a constant for every position, and index 3 reads 2130969654.
     */
    public static final int ATTRS_0101000E_4_INDEX_0 = 0;
    /**
     * Selects element 1 of ATTRS_01010034_3_0101057F, the id 16844159. In hex this is 0x0101057F,
     * the id the name uses to tell this set from ATTRS_01010034_3_7F0401D5, whose element 1 is
     * 2130969045. The same id 16844159 is also element 1 of ATTRS_010104B6, but that array has
     * index constants of its own.
     */
    public static final int ATTRS_01010034_3_0101057F_INDEX_1 = 1;
    /**
     * Selects element 10 of ATTRS_010100B3_36, the id 2130969236. Constants for this set cover
     * positions 1 to 28 and 31 to 35. Positions 0, 29 and 30 have no constant; they hold 16842931,
     * 2130969623 and 2130969631.
     */
    public static final int ATTRS_010100B3_36_INDEX_10 = 10;
    /**
     * Element 7 of ATTRS_0101000E_74 is 2130968708, the first of its ids at or above 2130968576.
     * Positions 0 to 6 hold the seven smaller ids, starting with 16842766.
     */
    public static final int ATTRS_0101000E_74_INDEX_7 = 7;
    /**
     * Selects element 59 of ATTRS_0101000E_74, the id 2130969567. Constants for this set run
     * without a break from 0 to 61 and resume at 64, so positions 62 and 63, which hold 2130969623
     * and 2130969631, have no named index. The same two ids also have no constant in
     * ATTRS_010100B3_36, ATTRS_0101000E_17 and ATTRS_010100D4_22.
     */
    public static final int ATTRS_0101000E_74_INDEX_59 = 59;
    public static final int ATTRS_0101011F_24_INDEX_13 = 13;
    public static final int ATTRS_01010034_42_INDEX_37 = 37;
    /**
     * Selects element 0 of the three-element ATTRS_01010109, the id 16843017. Indexes 1 and 2 read
     * 16843264 and 2130969140.
     */
    public static final int ATTRS_01010109_INDEX_0 = 0;
    public static final int ATTRS_0101000E_4_INDEX_1 = 1;
    public static final int ATTRS_01010034_3_0101057F_INDEX_2 = 2;
    public static final int ATTRS_010100B3_36_INDEX_11 = 11;
    /**
     * Selects element 2 of ATTRS_0101011F_8, the id 16843840. Only positions 2 to 6 of this
     * eight-element set have constants; positions 0, 1 and 7 (16843039, 16843040 and 2130969631)
     * do not. ATTRS_0101011F_24 has the same id at index 2, but the two sets part ways at position
     * 5, where this set holds 2130968915 and that one holds 2130968687.
     */
    public static final int ATTRS_0101011F_8_INDEX_2 = 2;
    public static final int ATTRS_0101000E_74_INDEX_8 = 8;
    public static final int ATTRS_0101000E_74_INDEX_60 = 60;
    public static final int ATTRS_0101011F_24_INDEX_14 = 14;
    public static final int ATTRS_01010034_42_INDEX_39 = 39;
    public static final int ATTRS_01010109_INDEX_1 = 1;
    public static final int ATTRS_0101000E_4_INDEX_2 = 2;
    public static final int ATTRS_010100B3_36_INDEX_12 = 12;
    public static final int ATTRS_0101011F_8_INDEX_3 = 3;
    public static final int ATTRS_0101000E_74_INDEX_9 = 9;
    public static final int ATTRS_0101000E_74_INDEX_61 = 61;
    public static final int ATTRS_0101011F_24_INDEX_15 = 15;
    public static final int ATTRS_01010034_42_INDEX_40 = 40;
    public static final int ATTRS_01010109_INDEX_2 = 2;
    public static final int ATTRS_0101000E_4_INDEX_3 = 3;
    public static final int ATTRS_010100B3_36_INDEX_13 = 13;
    public static final int ATTRS_0101011F_8_INDEX_4 = 4;
    public static final int ATTRS_0101000E_74_INDEX_10 = 10;
    public static final int ATTRS_0101000E_74_INDEX_64 = 64;
    public static final int ATTRS_0101011F_24_INDEX_16 = 16;
    public static final int ATTRS_01010034_42_INDEX_41 = 41;
    /**
     * Selects element 0 of ATTRS_7F040320, the id 2130969376, which is 0x7F040320. Constants 0 to
     * 4 cover all five positions of that set.
     */
    public static final int ATTRS_7F040320_INDEX_0 = 0;
    public static final int ATTRS_010100B3_36_INDEX_14 = 14;
    public static final int ATTRS_0101011F_8_INDEX_5 = 5;
    public static final int ATTRS_0101000E_74_INDEX_11 = 11;
    public static final int ATTRS_0101000E_74_INDEX_65 = 65;
    public static final int ATTRS_0101011F_24_INDEX_17 = 17;
    /**
     * Selects element 1 of ATTRS_0101020D, the id 2130968661. This eleven-element set has
     * constants only for positions 1 to 5 and 7 to 10. Positions 0 and 6, which hold 16843277 and
     * 2130969513, have none.
     */
    public static final int ATTRS_0101020D_INDEX_1 = 1;
    public static final int ATTRS_7F040320_INDEX_1 = 1;
    public static final int ATTRS_010100B3_36_INDEX_15 = 15;
    public static final int ATTRS_0101011F_8_INDEX_6 = 6;
    public static final int ATTRS_0101000E_74_INDEX_12 = 12;
    public static final int ATTRS_0101000E_74_INDEX_66 = 66;
    /**
     * Selects element 0 of ATTRS_7F040041, the id 2130968641. This set has a constant for every
     * position from 0 through 26, so all 27 of its ids can be read by name; index 26 reads
     * 2130969896.
     */
    public static final int ATTRS_7F040041_INDEX_0 = 0;
    public static final int ATTRS_0101011F_24_INDEX_18 = 18;
    public static final int ATTRS_0101020D_INDEX_2 = 2;
    public static final int ATTRS_7F040320_INDEX_2 = 2;
    public static final int ATTRS_010100B3_36_INDEX_16 = 16;
    public static final int ATTRS_0101000E_74_INDEX_13 = 13;
    public static final int ATTRS_0101000E_74_INDEX_67 = 67;
    public static final int ATTRS_7F040041_INDEX_1 = 1;
    public static final int ATTRS_0101011F_24_INDEX_19 = 19;
    public static final int ATTRS_0101020D_INDEX_3 = 3;
    public static final int ATTRS_7F040320_INDEX_3 = 3;
    public static final int ATTRS_010100B3_36_INDEX_17 = 17;
    public static final int ATTRS_0101000E_74_INDEX_14 = 14;
    public static final int ATTRS_0101000E_74_INDEX_68 = 68;
    public static final int ATTRS_7F040041_INDEX_2 = 2;
    public static final int ATTRS_0101011F_24_INDEX_20 = 20;
    /**
     * Selects element 0 of ATTRS_7F0400E2, whose two ids are 2130968802 and 2130968805; index 1
     * picks the second.
     */
    public static final int ATTRS_7F0400E2_INDEX_0 = 0;
    public static final int ATTRS_0101020D_INDEX_4 = 4;
    public static final int ATTRS_7F040320_INDEX_4 = 4;
    public static final int ATTRS_010100B3_36_INDEX_18 = 18;
    public static final int ATTRS_0101000E_74_INDEX_15 = 15;
    public static final int ATTRS_0101000E_74_INDEX_69 = 69;
    public static final int ATTRS_7F040041_INDEX_3 = 3;
    public static final int ATTRS_0101011F_24_INDEX_21 = 21;
    public static final int ATTRS_7F0400E2_INDEX_1 = 1;
    public static final int ATTRS_0101020D_INDEX_5 = 5;
    public static final int ATTRS_010100B3_36_INDEX_19 = 19;
    /**
     * Selects element 0 of ATTRS_0101011F_10, the id 16843039. Three arrays start with that id,
     * and their positions do not line up: index 4 reads 2130968661 here but 2130968686 in
     * ATTRS_0101011F_24. A constant must therefore be used only with the array its name carries.
     */
    public static final int ATTRS_0101011F_10_INDEX_0 = 0;
    public static final int ATTRS_0101000E_74_INDEX_16 = 16;
    public static final int ATTRS_0101000E_74_INDEX_70 = 70;
    public static final int ATTRS_7F040041_INDEX_4 = 4;
    /**
     * Selects the last element of ATTRS_0101011F_24, position 23, the id 2130969635. Constants for
     * this set name positions 0 to 21 and 23; position 22, which holds 2130969631, has none.
     */
    public static final int ATTRS_0101011F_24_INDEX_23 = 23;
    public static final int ATTRS_0101020D_INDEX_7 = 7;
    public static final int ATTRS_010100B3_36_INDEX_20 = 20;
    public static final int ATTRS_0101011F_10_INDEX_1 = 1;
    public static final int ATTRS_0101000E_74_INDEX_17 = 17;
    public static final int ATTRS_0101000E_74_INDEX_71 = 71;
    public static final int ATTRS_7F040041_INDEX_5 = 5;
    /**
     * Selects element 0 of ATTRS_7F0400E3, the id 2130968803, one above the first id of
     * ATTRS_7F0400E2. Index 2 reads 2130969621.
     */
    public static final int ATTRS_7F0400E3_INDEX_0 = 0;
    public static final int ATTRS_0101020D_INDEX_8 = 8;
    public static final int ATTRS_010100B3_36_INDEX_21 = 21;
    public static final int ATTRS_0101011F_10_INDEX_2 = 2;
    public static final int ATTRS_0101000E_74_INDEX_18 = 18;
    public static final int ATTRS_0101000E_74_INDEX_72 = 72;
    public static final int ATTRS_7F040041_INDEX_6 = 6;
    public static final int ATTRS_7F0400E3_INDEX_1 = 1;
    public static final int ATTRS_0101020D_INDEX_9 = 9;
    public static final int ATTRS_010100B3_36_INDEX_22 = 22;
    public static final int ATTRS_0101011F_10_INDEX_3 = 3;
    public static final int ATTRS_0101000E_74_INDEX_19 = 19;
    public static final int ATTRS_0101000E_74_INDEX_73 = 73;
    public static final int ATTRS_7F040041_INDEX_7 = 7;
    public static final int ATTRS_7F0400E3_INDEX_2 = 2;
    public static final int ATTRS_0101020D_INDEX_10 = 10;
    public static final int ATTRS_010100B3_36_INDEX_23 = 23;
    public static final int ATTRS_0101011F_10_INDEX_4 = 4;
    public static final int ATTRS_0101000E_74_INDEX_20 = 20;
    public static final int ATTRS_7F040041_INDEX_8 = 8;
    public static final int ATTRS_010100B3_36_INDEX_24 = 24;
    public static final int ATTRS_0101011F_10_INDEX_5 = 5;
    public static final int ATTRS_0101000E_74_INDEX_21 = 21;
    /**
     * Selects element 0 of ATTRS_01010034_3_7F0401D5, the id 16842804. The two three-element sets
     * that start with 16842804 agree only at position 0. ATTRS_01010034_3_0101057F_INDEX_0 reads
     * the same id, but their indexes 1 and 2 read different ids.
     */
    public static final int ATTRS_01010034_3_7F0401D5_INDEX_0 = 0;
    public static final int ATTRS_7F040041_INDEX_9 = 9;
    /**
     * Selects element 0 of ATTRS_010101B7, the id 16843191. Constants 0 to 9 cover the whole
     * ten-element set. Its first four ids, 16843191 to 16843194, also appear in the same order at
     * positions 1 to 4 of ATTRS_010100D4_22.
     */
    public static final int ATTRS_010101B7_INDEX_0 = 0;
    public static final int ATTRS_010100B3_36_INDEX_25 = 25;
    public static final int ATTRS_0101011F_10_INDEX_6 = 6;
    public static final int ATTRS_0101000E_74_INDEX_22 = 22;
    public static final int ATTRS_01010034_3_7F0401D5_INDEX_1 = 1;
    public static final int ATTRS_7F040041_INDEX_10 = 10;
    /**
     * Selects element 0 of ATTRS_01010034_42, the id 16842804 that gives the set its name.
     */
    public static final int ATTRS_01010034_42_INDEX_0 = 0;
    public static final int ATTRS_010101B7_INDEX_1 = 1;
    public static final int ATTRS_010100B3_36_INDEX_26 = 26;
    public static final int ATTRS_0101011F_10_INDEX_7 = 7;
    public static final int ATTRS_0101000E_74_INDEX_23 = 23;
    public static final int ATTRS_01010034_3_7F0401D5_INDEX_2 = 2;
    public static final int ATTRS_7F040041_INDEX_11 = 11;
    public static final int ATTRS_01010034_42_INDEX_1 = 1;
    public static final int ATTRS_010101B7_INDEX_2 = 2;
    public static final int ATTRS_010100B3_36_INDEX_27 = 27;
    public static final int ATTRS_0101011F_10_INDEX_8 = 8;
    public static final int ATTRS_0101000E_74_INDEX_24 = 24;
    public static final int ATTRS_7F040041_INDEX_12 = 12;
    public static final int ATTRS_01010034_42_INDEX_2 = 2;
    public static final int ATTRS_010101B7_INDEX_3 = 3;
    public static final int ATTRS_010100B3_36_INDEX_28 = 28;
    public static final int ATTRS_0101011F_10_INDEX_9 = 9;
    public static final int ATTRS_0101000E_74_INDEX_25 = 25;
    public static final int ATTRS_7F040041_INDEX_13 = 13;
    public static final int ATTRS_01010034_42_INDEX_3 = 3;
    public static final int ATTRS_010101B7_INDEX_4 = 4;
    /**
     * Selects element 0 of ATTRS_01010155, the id 16843093. Constants 0 to 4 cover all five
     * positions, and index 4 reads 2130969623.
     */
    public static final int ATTRS_01010155_INDEX_0 = 0;
    /**
     * Selects element 31 of ATTRS_010100B3_36, the id 2130969697. The named positions of that set
     * jump here from 28 to 31.
     */
    public static final int ATTRS_010100B3_36_INDEX_31 = 31;
    public static final int ATTRS_0101000E_74_INDEX_26 = 26;
    public static final int ATTRS_7F040041_INDEX_14 = 14;
    public static final int ATTRS_01010034_42_INDEX_4 = 4;
    public static final int ATTRS_010101B7_INDEX_5 = 5;
    public static final int ATTRS_01010155_INDEX_1 = 1;
    public static final int ATTRS_010100B3_36_INDEX_32 = 32;
    public static final int ATTRS_0101000E_74_INDEX_27 = 27;
    public static final int ATTRS_7F040041_INDEX_15 = 15;
    public static final int ATTRS_01010034_42_INDEX_5 = 5;
    public static final int ATTRS_010101B7_INDEX_6 = 6;
    public static final int ATTRS_01010155_INDEX_2 = 2;
    public static final int ATTRS_010100B3_36_INDEX_33 = 33;
    public static final int ATTRS_0101000E_74_INDEX_28 = 28;
    public static final int ATTRS_7F040041_INDEX_16 = 16;
    public static final int ATTRS_01010034_42_INDEX_6 = 6;
    public static final int ATTRS_010101B7_INDEX_7 = 7;
    public static final int ATTRS_01010155_INDEX_3 = 3;
    public static final int ATTRS_010100B3_36_INDEX_34 = 34;
    public static final int ATTRS_0101000E_74_INDEX_29 = 29;
    public static final int ATTRS_7F040041_INDEX_17 = 17;
    public static final int ATTRS_01010034_42_INDEX_7 = 7;
    /**
     * Selects element 0 of ATTRS_01010220, the id 16843296. Constants 0 to 6 name all seven
     * positions.
     */
    public static final int ATTRS_01010220_INDEX_0 = 0;
    public static final int ATTRS_010101B7_INDEX_8 = 8;
    public static final int ATTRS_01010155_INDEX_4 = 4;
    public static final int ATTRS_010100B3_36_INDEX_35 = 35;
    public static final int ATTRS_0101000E_74_INDEX_30 = 30;
    public static final int ATTRS_7F040041_INDEX_18 = 18;
    public static final int ATTRS_01010034_42_INDEX_8 = 8;
    public static final int ATTRS_01010220_INDEX_1 = 1;
    public static final int ATTRS_010101B7_INDEX_9 = 9;
    public static final int ATTRS_0101000E_74_INDEX_31 = 31;
    public static final int ATTRS_7F040041_INDEX_19 = 19;
    public static final int ATTRS_01010034_42_INDEX_9 = 9;
    public static final int ATTRS_01010220_INDEX_2 = 2;
    /**
     * Selects element 0 of ATTRS_7F040026, the id 2130968614. Constants 0 to 15 name all sixteen
     * positions, and index 15 reads 2130969442.
     */
    public static final int ATTRS_7F040026_INDEX_0 = 0;
    public static final int ATTRS_0101000E_74_INDEX_32 = 32;
    public static final int ATTRS_7F040041_INDEX_20 = 20;
    public static final int ATTRS_01010034_42_INDEX_10 = 10;
    public static final int ATTRS_01010220_INDEX_3 = 3;
    public static final int ATTRS_7F040026_INDEX_1 = 1;
    public static final int ATTRS_0101000E_74_INDEX_33 = 33;
    public static final int ATTRS_7F040041_INDEX_21 = 21;
    public static final int ATTRS_01010034_42_INDEX_11 = 11;
    public static final int ATTRS_01010220_INDEX_4 = 4;
    /**
     * Selects element 0 of ATTRS_01010107_11, the id 16843015. This set has no constant for
     * position 5, which holds 2130968735. That same id sits at position 2 of ATTRS_01010107_4,
     * which shows that one id can have different positions in different sets.
     */
    public static final int ATTRS_01010107_11_INDEX_0 = 0;
    public static final int ATTRS_7F040026_INDEX_2 = 2;
    public static final int ATTRS_0101000E_74_INDEX_34 = 34;
    public static final int ATTRS_7F040041_INDEX_22 = 22;
    public static final int ATTRS_01010034_42_INDEX_12 = 12;
    public static final int ATTRS_01010220_INDEX_5 = 5;
    public static final int ATTRS_01010107_11_INDEX_1 = 1;
    public static final int ATTRS_7F040026_INDEX_3 = 3;
    public static final int ATTRS_0101000E_74_INDEX_35 = 35;
    public static final int ATTRS_7F040041_INDEX_23 = 23;
    public static final int ATTRS_01010034_42_INDEX_13 = 13;
    /**
     * Selects element 0 of ATTRS_7F04006C_2, the id 2130968684. ATTRS_7F04006C_1 holds only that
     * same id, and its own INDEX_0 reads it too. Index 1 here reads 2130968685, but the
     * one-element set has no position 1, so using that index on it throws
     * ArrayIndexOutOfBoundsException.
     */
    public static final int ATTRS_7F04006C_2_INDEX_0 = 0;
    public static final int ATTRS_01010220_INDEX_6 = 6;
    public static final int ATTRS_01010107_11_INDEX_2 = 2;
    public static final int ATTRS_7F040026_INDEX_4 = 4;
    /**
     * Selects element 0 of ATTRS_01010095, the id 16842901. This sixteen-element set has constants
     * for positions 0 to 10, 12 and 14. Positions 11, 13 and 15, which hold 16844165, 2130969136
     * and 2130969804, have none.
     */
    public static final int ATTRS_01010095_INDEX_0 = 0;
    public static final int ATTRS_0101000E_74_INDEX_36 = 36;
    public static final int ATTRS_7F040041_INDEX_24 = 24;
    public static final int ATTRS_01010034_42_INDEX_14 = 14;
    public static final int ATTRS_7F04006C_2_INDEX_1 = 1;
    public static final int ATTRS_01010107_11_INDEX_3 = 3;
    public static final int ATTRS_7F040026_INDEX_5 = 5;
    /**
     * Selects the only element of ATTRS_7F040344, the id 2130969412, which is also element 1 of
     * ATTRS_7F0400E3.
     */
    public static final int ATTRS_7F040344_INDEX_0 = 0;
    public static final int ATTRS_01010095_INDEX_1 = 1;
    public static final int ATTRS_0101000E_74_INDEX_37 = 37;
    public static final int ATTRS_7F040041_INDEX_25 = 25;
    public static final int ATTRS_01010034_42_INDEX_15 = 15;
    /**
     * Selects element 0 of ATTRS_010100D4_22, the id 16842964, which is also element 0 of
     * ATTRS_010100D4_9 and ATTRS_010100D4_3. Named positions run from 0 to 16 and from 19 to 21.
     * Positions 17 and 18 have no constant; they hold 2130969623 and 2130969631.
     */
    public static final int ATTRS_010100D4_22_INDEX_0 = 0;
    public static final int ATTRS_01010107_11_INDEX_4 = 4;
    public static final int ATTRS_7F040026_INDEX_6 = 6;
    public static final int ATTRS_01010095_INDEX_2 = 2;
    public static final int ATTRS_0101000E_74_INDEX_38 = 38;
    public static final int ATTRS_7F040041_INDEX_26 = 26;
    public static final int ATTRS_01010034_42_INDEX_16 = 16;
    /**
     * Selects element 0 of ATTRS_0101000E_17, the id 16842766. Named positions are 0 to 12, 15 and
     * 16. Positions 13 and 14 hold 2130969623 and 2130969631 and have no constant.
     */
    public static final int ATTRS_0101000E_17_INDEX_0 = 0;
    public static final int ATTRS_010100D4_22_INDEX_1 = 1;
    public static final int ATTRS_01010107_11_INDEX_6 = 6;
    public static final int ATTRS_7F040026_INDEX_7 = 7;
    public static final int ATTRS_01010095_INDEX_3 = 3;
    public static final int ATTRS_0101000E_74_INDEX_39 = 39;
    public static final int ATTRS_01010034_42_INDEX_17 = 17;
    public static final int ATTRS_0101000E_17_INDEX_1 = 1;
    public static final int ATTRS_010100D4_22_INDEX_2 = 2;
    public static final int ATTRS_01010107_11_INDEX_7 = 7;
    public static final int ATTRS_7F040026_INDEX_8 = 8;
    public static final int ATTRS_01010095_INDEX_4 = 4;
    public static final int ATTRS_0101000E_74_INDEX_40 = 40;
    public static final int ATTRS_01010034_42_INDEX_18 = 18;
    public static final int ATTRS_0101000E_17_INDEX_2 = 2;
    public static final int ATTRS_010100D4_22_INDEX_3 = 3;
    public static final int ATTRS_01010107_11_INDEX_8 = 8;
    public static final int ATTRS_7F040026_INDEX_9 = 9;
    public static final int ATTRS_01010095_INDEX_5 = 5;
    public static final int ATTRS_0101000E_74_INDEX_41 = 41;
    public static final int ATTRS_01010034_42_INDEX_19 = 19;
    public static final int ATTRS_0101000E_17_INDEX_3 = 3;
    public static final int ATTRS_010100D4_22_INDEX_4 = 4;
    public static final int ATTRS_01010107_11_INDEX_9 = 9;
    public static final int ATTRS_7F040026_INDEX_10 = 10;
    /**
     * Selects the only element of ATTRS_7F04028E, the id 2130969230.
     */
    public static final int ATTRS_7F04028E_INDEX_0 = 0;
    public static final int ATTRS_01010095_INDEX_6 = 6;
    public static final int ATTRS_0101000E_74_INDEX_42 = 42;
    /**
     * Selects element 0 of ATTRS_01010140, the id 16843072. Only positions 0 to 2 of its five have
     * constants; positions 3 and 4 hold 2130969623 and 2130969631.
     */
    public static final int ATTRS_01010140_INDEX_0 = 0;
    public static final int ATTRS_01010034_42_INDEX_20 = 20;
    public static final int ATTRS_0101000E_17_INDEX_4 = 4;
    public static final int ATTRS_010100D4_22_INDEX_5 = 5;
    public static final int ATTRS_01010107_11_INDEX_10 = 10;
    public static final int ATTRS_7F040026_INDEX_11 = 11;
    public static final int ATTRS_01010095_INDEX_7 = 7;
    public static final int ATTRS_0101000E_74_INDEX_43 = 43;
    /**
     * Selects element 0 of ATTRS_010100D4_9, the id 16842964. Constants 0 to 8 name all nine
     * positions, and index 3 reads 2130969030.
     */
    public static final int ATTRS_010100D4_9_INDEX_0 = 0;
    public static final int ATTRS_01010140_INDEX_1 = 1;
    public static final int ATTRS_01010034_42_INDEX_21 = 21;
    public static final int ATTRS_0101000E_17_INDEX_5 = 5;
    public static final int ATTRS_010100D4_22_INDEX_6 = 6;
    public static final int ATTRS_7F040026_INDEX_12 = 12;
    /**
     * Selects the only element of ATTRS_7F040073, the id 2130968691.
     */
    public static final int ATTRS_7F040073_INDEX_0 = 0;
    public static final int ATTRS_01010095_INDEX_8 = 8;
    public static final int ATTRS_0101000E_74_INDEX_44 = 44;
    public static final int ATTRS_010100D4_9_INDEX_1 = 1;
    public static final int ATTRS_01010140_INDEX_2 = 2;
    public static final int ATTRS_01010034_42_INDEX_22 = 22;
    public static final int ATTRS_0101000E_17_INDEX_6 = 6;
    public static final int ATTRS_010100D4_22_INDEX_7 = 7;
    public static final int ATTRS_7F040026_INDEX_13 = 13;
    public static final int ATTRS_01010095_INDEX_9 = 9;
    public static final int ATTRS_0101000E_74_INDEX_45 = 45;
    public static final int ATTRS_010100D4_9_INDEX_2 = 2;
    public static final int ATTRS_01010034_42_INDEX_23 = 23;
    public static final int ATTRS_0101000E_17_INDEX_7 = 7;
    public static final int ATTRS_010100D4_22_INDEX_8 = 8;
    public static final int ATTRS_7F040026_INDEX_14 = 14;
    public static final int ATTRS_01010095_INDEX_10 = 10;
    public static final int ATTRS_0101000E_74_INDEX_46 = 46;
    public static final int ATTRS_010100D4_9_INDEX_3 = 3;
    /**
     * Selects element 0 of ATTRS_0101011F_24, the id 16843039. The first five positions of this
     * set, 16843039, 16843040, 16843840, 2130968661 and 2130968686, match ATTRS_0101011F_8
     * exactly.
     */
    public static final int ATTRS_0101011F_24_INDEX_0 = 0;
    public static final int ATTRS_01010034_42_INDEX_24 = 24;
    public static final int ATTRS_0101000E_17_INDEX_8 = 8;
    public static final int ATTRS_010100D4_22_INDEX_9 = 9;
    /**
     * Selects element 0 of ATTRS_7F04009F, the id 2130968735. Index 1 reads 2130969893, which is
     * also the only id of ATTRS_7F040525.
     */
    public static final int ATTRS_7F04009F_INDEX_0 = 0;
    public static final int ATTRS_7F040026_INDEX_15 = 15;
    public static final int ATTRS_01010095_INDEX_12 = 12;
    public static final int ATTRS_0101000E_74_INDEX_47 = 47;
    public static final int ATTRS_010100D4_9_INDEX_4 = 4;
    public static final int ATTRS_0101011F_24_INDEX_1 = 1;
    public static final int ATTRS_01010034_42_INDEX_25 = 25;
    public static final int ATTRS_0101000E_17_INDEX_9 = 9;
    public static final int ATTRS_010100D4_22_INDEX_10 = 10;
    public static final int ATTRS_7F04009F_INDEX_1 = 1;
    /**
     * Selects element 0 of ATTRS_7F040154, the id 2130968916. Constants 0 to 9 cover all ten
     * positions. The set leaves out 2130968921, so index 5 reads 2130968922; a position cannot be
     * worked out by subtracting the first id.
     */
    public static final int ATTRS_7F040154_INDEX_0 = 0;
    public static final int ATTRS_01010095_INDEX_14 = 14;
    public static final int ATTRS_0101000E_74_INDEX_48 = 48;
    public static final int ATTRS_010100D4_9_INDEX_5 = 5;
    public static final int ATTRS_0101011F_24_INDEX_2 = 2;
    public static final int ATTRS_01010034_42_INDEX_26 = 26;
    public static final int ATTRS_0101000E_17_INDEX_10 = 10;
    public static final int ATTRS_010100D4_22_INDEX_11 = 11;
    public static final int ATTRS_7F040154_INDEX_1 = 1;
    public static final int ATTRS_0101000E_74_INDEX_49 = 49;
    public static final int ATTRS_010100D4_9_INDEX_6 = 6;
    public static final int ATTRS_0101011F_24_INDEX_3 = 3;
    public static final int ATTRS_01010034_42_INDEX_27 = 27;
    public static final int ATTRS_0101000E_17_INDEX_11 = 11;
    public static final int ATTRS_010100D4_22_INDEX_12 = 12;
    /**
     * Selects element 0 of ATTRS_7F040417, whose two ids are 2130969623 and 2130969631.
     */
    public static final int ATTRS_7F040417_INDEX_0 = 0;
    /**
     * Selects element 1 of ATTRS_010100B3_36, the id 16842964. That set has no INDEX_0 constant,
     * so its named positions start here.
     */
    public static final int ATTRS_010100B3_36_INDEX_1 = 1;
    public static final int ATTRS_7F040154_INDEX_2 = 2;
    /**
     * Selects the only element of ATTRS_7F0404C7, the id 2130969799.
     */
    public static final int ATTRS_7F0404C7_INDEX_0 = 0;
    public static final int ATTRS_0101000E_74_INDEX_50 = 50;
    public static final int ATTRS_010100D4_9_INDEX_7 = 7;
    public static final int ATTRS_0101011F_24_INDEX_4 = 4;
    public static final int ATTRS_01010034_42_INDEX_28 = 28;
    public static final int ATTRS_0101000E_17_INDEX_12 = 12;
    public static final int ATTRS_010100D4_22_INDEX_13 = 13;
    public static final int ATTRS_7F040417_INDEX_1 = 1;
    public static final int ATTRS_010100B3_36_INDEX_2 = 2;
    public static final int ATTRS_7F040154_INDEX_3 = 3;
    public static final int ATTRS_0101000E_74_INDEX_51 = 51;
    public static final int ATTRS_010100D4_9_INDEX_8 = 8;
    public static final int ATTRS_0101011F_24_INDEX_5 = 5;
    public static final int ATTRS_01010034_42_INDEX_29 = 29;
    public static final int ATTRS_0101000E_17_INDEX_15 = 15;
    public static final int ATTRS_010100D4_22_INDEX_14 = 14;
    public static final int ATTRS_010100B3_36_INDEX_3 = 3;
    public static final int ATTRS_7F040154_INDEX_4 = 4;
    /**
     * Selects element 0 of ATTRS_0101000E_74, the id 16842766. The same id also opens
     * ATTRS_0101000E_4, _17, _6 and _25.
     */
    public static final int ATTRS_0101000E_74_INDEX_0 = 0;
    public static final int ATTRS_0101000E_74_INDEX_52 = 52;
    public static final int ATTRS_0101011F_24_INDEX_6 = 6;
    public static final int ATTRS_01010034_42_INDEX_30 = 30;
    public static final int ATTRS_0101000E_17_INDEX_16 = 16;
    public static final int ATTRS_010100D4_22_INDEX_15 = 15;
    public static final int ATTRS_010100B3_36_INDEX_4 = 4;
    public static final int ATTRS_7F040154_INDEX_5 = 5;
    public static final int ATTRS_0101000E_74_INDEX_1 = 1;
    public static final int ATTRS_0101000E_74_INDEX_53 = 53;
    public static final int ATTRS_0101011F_24_INDEX_7 = 7;
    public static final int ATTRS_01010034_42_INDEX_31 = 31;
    public static final int ATTRS_010100D4_22_INDEX_16 = 16;
    /**
     * Selects element 0 of ATTRS_010104B6, the id 16843958. Indexes 1 and 2 read 16844159 and
     * 2130969357, the same two ids found at positions 1 and 2 of ATTRS_01010034_3_0101057F.
     */
    public static final int ATTRS_010104B6_INDEX_0 = 0;
    public static final int ATTRS_010100B3_36_INDEX_5 = 5;
    public static final int ATTRS_7F040154_INDEX_6 = 6;
    public static final int ATTRS_0101000E_74_INDEX_2 = 2;
    public static final int ATTRS_0101000E_74_INDEX_54 = 54;
    /**
     * Selects element 0 of ATTRS_7F040303, the id 2130969347. Constants 0 to 2 name all three
     * positions.
     */
    public static final int ATTRS_7F040303_INDEX_0 = 0;
    public static final int ATTRS_0101011F_24_INDEX_8 = 8;
    public static final int ATTRS_01010034_42_INDEX_32 = 32;
    /**
     * Selects the only element of ATTRS_7F04006C_1. This is the same id, 2130968684, that
     * ATTRS_7F04006C_2_INDEX_0 reads from the two-element set.
     */
    public static final int ATTRS_7F04006C_1_INDEX_0 = 0;
    public static final int ATTRS_010100D4_22_INDEX_19 = 19;
    public static final int ATTRS_010104B6_INDEX_1 = 1;
    public static final int ATTRS_010100B3_36_INDEX_6 = 6;
    public static final int ATTRS_7F040154_INDEX_7 = 7;
    public static final int ATTRS_0101000E_74_INDEX_3 = 3;
    public static final int ATTRS_0101000E_74_INDEX_55 = 55;
    public static final int ATTRS_7F040303_INDEX_1 = 1;
    public static final int ATTRS_0101011F_24_INDEX_9 = 9;
    public static final int ATTRS_01010034_42_INDEX_33 = 33;
    public static final int ATTRS_010100D4_22_INDEX_20 = 20;
    public static final int ATTRS_010104B6_INDEX_2 = 2;
    public static final int ATTRS_010100B3_36_INDEX_7 = 7;
    public static final int ATTRS_7F040154_INDEX_8 = 8;
    public static final int ATTRS_0101000E_74_INDEX_4 = 4;
    public static final int ATTRS_0101000E_74_INDEX_56 = 56;
    public static final int ATTRS_7F040303_INDEX_2 = 2;
    public static final int ATTRS_0101011F_24_INDEX_10 = 10;
    public static final int ATTRS_01010034_42_INDEX_34 = 34;
    public static final int ATTRS_010100D4_22_INDEX_21 = 21;
    public static final int ATTRS_010100B3_36_INDEX_8 = 8;
    public static final int ATTRS_7F040154_INDEX_9 = 9;
    public static final int ATTRS_0101000E_74_INDEX_5 = 5;
    public static final int ATTRS_0101000E_74_INDEX_57 = 57;
    public static final int ATTRS_0101011F_24_INDEX_11 = 11;
    public static final int ATTRS_01010034_42_INDEX_35 = 35;
    /**
     * Selects element 0 of ATTRS_01010034_3_0101057F, the id 16842804. Together with INDEX_1 and
     * INDEX_2, all three positions of that set are named.
     */
    public static final int ATTRS_01010034_3_0101057F_INDEX_0 = 0;
    public static final int ATTRS_010100B3_36_INDEX_9 = 9;
    public static final int ATTRS_0101000E_74_INDEX_6 = 6;
    public static final int ATTRS_0101000E_74_INDEX_58 = 58;
    /**
     * Every array here is a public static final int[]. final fixes which array the field points
     * to, not what the array holds, so writing to any element changes what every reader and every
     * index constant sees; the elements must be treated as read-only. Arrays are not compile-time
     * constants, so they are built when ResourceIds is initialized. Each non-empty array lists its
     * ids in ascending order. This one starts at 2130968652, which is 0x7F04004C, and its _29
     * separates it from ATTRS_7F04004C_6.
     */
    public static final int[] ATTRS_7F04004C_29 = {2130968652, 2130968659, 2130968660, 2130968898, 2130968899, 2130968900, 2130968901, 2130968902,
            2130968903, 2130968976, 2130968996, 2130968997, 2130969030, 2130969182, 2130969190, 2130969196,
            2130969197, 2130969202, 2130969222, 2130969245, 2130969375, 2130969508, 2130969564, 2130969572,
            2130969573, 2130969702, 2130969706, 2130969840, 2130969854};
    /**
     * Holds the single id 16842931 (0x010100B3). That id is also element 0 of ATTRS_010100B3_7, _4
     * and _36, and the _1 suffix keeps this name apart from theirs.
     */
    public static final int[] ATTRS_010100B3_1 = {16842931};
    /**
     * Holds the single id 16843071 (0x0101013F), which is also the first of the thirteen ids in
     * ATTRS_0101013F_13.
     */
    public static final int[] ATTRS_0101013F_1 = {16843071};
    /**
     * A zero-length array, so any index into it throws ArrayIndexOutOfBoundsException. EMPTY_ATTRS
     * has the same empty contents but is a separate array object: == tells the two apart, while
     * Arrays.equals reports them equal.
     */
    public static final int[] NO_ATTRS = new int[0];
    /**
     * Starts with the same two ids as ATTRS_7F04004C_29, 2130968652 and 2130968659, then differs
     * at position 2 with 2130968813. Only the length suffix tells the two names apart.
     */
    public static final int[] ATTRS_7F04004C_6 = {2130968652, 2130968659, 2130968813, 2130969182, 2130969706, 2130969854};
    /**
     * With no suffix, this is the only set here whose first id is 0x7F0401E2, which is 2130969058.
     */
    public static final int[] ATTRS_7F0401E2 = {2130969058, 2130969228};
    /**
     * Its one id below 2130968576, 16842994, comes first, and its seven larger ids follow in
     * ascending order.
     */
    public static final int[] ATTRS_010100F2 = {16842994, 2130968728, 2130968731, 2130969364, 2130969365, 2130969504, 2130969643, 2130969652};
    /**
     * Holds the same six ids, in the same order, as ATTRS_0101011C_COPY. The two are still
     * separate array objects, so writing to an element of one leaves the other unchanged.
     */
    public static final int[] ATTRS_0101011C = {16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
    /**
     * Has the same first id, 16842960, and the same length of two as ATTRS_010100D0_2_7F04013F, so
     * the name adds the first id where they differ. Position 1 holds 16843161 here, which is
     * 0x01010199, and 2130968895 there, which is 0x7F04013F.
     */
    public static final int[] ATTRS_010100D0_2_01010199 = {16842960, 16843161};
    /**
     * Holds four ids starting at 16843161; that first id on its own is ATTRS_01010199_1.
     */
    public static final int[] ATTRS_01010199_4 = {16843161, 16843849, 16843850, 16843851};
    /**
     * Holds nine ids, and ATTRS_010100D4_9_INDEX_0 to _8 name every position. For example,
     * ATTRS_010100D4_9[ATTRS_010100D4_9_INDEX_3] reads 2130969030.
     */
    public static final int[] ATTRS_010100D4_9 = {16842964, 16843919, 16844096, 2130969030, 2130969059, 2130969351, 2130969352, 2130969353,
            2130969692};
    public static final int[] ATTRS_7F040453 = {2130969683, 2130969684, 2130969688, 2130969689};
    /**
     * Holds the three ids 2130969347 to 2130969349, all named by ATTRS_7F040303_INDEX_0 to _2.
     */
    public static final int[] ATTRS_7F040303 = {2130969347, 2130969348, 2130969349};
    /**
     * A second zero-length array, separate from NO_ATTRS; see NO_ATTRS for how the two compare.
     */
    public static final int[] EMPTY_ATTRS = new int[0];
    public static final int[] ATTRS_01010119 = {16843033, 2130969672, 2130969837, 2130969838};
    public static final int[] ATTRS_01010142 = {16843074, 2130969831, 2130969832, 2130969833};
    /**
     * One of eight sets that start with 16842804. Its other six ids, 16843117 to 16843667, all lie
     * below 2130968576.
     */
    public static final int[] ATTRS_01010034_7 = {16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667};
    /**
     * Holds twenty-two ids, and every id after the first, 16842804, is at or above 2130968576.
     * That is why it parts from ATTRS_01010034_42 at position 1: 2130968645 here, 16842901 there.
     */
    public static final int[] ATTRS_01010034_22 = {16842804, 2130968645, 2130968646, 2130968647, 2130968648, 2130968649, 2130969010, 2130969011,
            2130969012, 2130969013, 2130969015, 2130969016, 2130969017, 2130969018, 2130969034, 2130969091,
            2130969127, 2130969136, 2130969273, 2130969357, 2130969749, 2130969804};
    /**
     * The only set here whose first id is 16842839, so its name has no suffix. No index constants
     * in this class point into it.
     */
    public static final int[] ATTRS_01010057 = {16842839, 16842926, 2130968578, 2130968579, 2130968580, 2130968581, 2130968582, 2130968583,
            2130968584, 2130968585, 2130968586, 2130968587, 2130968588, 2130968589, 2130968590, 2130968592,
            2130968593, 2130968594, 2130968595, 2130968596, 2130968597, 2130968598, 2130968599, 2130968600,
            2130968601, 2130968602, 2130968603, 2130968604, 2130968605, 2130968606, 2130968607, 2130968608,
            2130968609, 2130968610, 2130968615, 2130968620, 2130968621, 2130968622, 2130968623, 2130968643,
            2130968701, 2130968720, 2130968721, 2130968722, 2130968723, 2130968724, 2130968733, 2130968734,
            2130968760, 2130968771, 2130968826, 2130968827, 2130968828, 2130968830, 2130968831, 2130968832,
            2130968833, 2130968858, 2130968860, 2130968882, 2130968913, 2130968993, 2130968994, 2130968995,
            2130968999, 2130969004, 2130969023, 2130969024, 2130969027, 2130969028, 2130969029, 2130969196,
            2130969215, 2130969360, 2130969361, 2130969362, 2130969363, 2130969366, 2130969367, 2130969368,
            2130969369, 2130969370, 2130969371, 2130969372, 2130969373, 2130969374, 2130969535, 2130969536,
            2130969537, 2130969563, 2130969565, 2130969580, 2130969582, 2130969583, 2130969584, 2130969616,
            2130969617, 2130969618, 2130969619, 2130969663, 2130969664, 2130969714, 2130969772, 2130969774,
            2130969775, 2130969776, 2130969778, 2130969779, 2130969780, 2130969781, 2130969792, 2130969793,
            2130969857, 2130969858, 2130969860, 2130969861, 2130969898, 2130969913, 2130969914, 2130969915,
            2130969916, 2130969917, 2130969918, 2130969919, 2130969920, 2130969921, 2130969922};
    /**
     * All 27 positions of this set are named by ATTRS_7F040041_INDEX_0 to _26. Its first 18 ids
     * run from 2130968641 to 2130968679 with gaps, so position 5, for example, reads 2130968666.
     */
    public static final int[] ATTRS_7F040041 = {2130968641, 2130968653, 2130968663, 2130968664, 2130968665, 2130968666, 2130968667, 2130968669,
            2130968670, 2130968671, 2130968672, 2130968673, 2130968674, 2130968675, 2130968676, 2130968677,
            2130968678, 2130968679, 2130969198, 2130969199, 2130969272, 2130969434, 2130969438, 2130969514,
            2130969516, 2130969895, 2130969896};
    public static final int[] ATTRS_01010139 = {16843065, 2130969187, 2130969223, 2130969448, 2130969636, 2130969638, 2130969869, 2130969872,
            2130969877};
    public static final int[] ATTRS_7F04002B = {2130968619, 2130968661, 2130969030, 2130969077, 2130969078, 2130969079, 2130969080, 2130969081,
            2130969082, 2130969083, 2130969191, 2130969443, 2130969507, 2130969527, 2130969529, 2130969530,
            2130969600};
    /**
     * Five ids, of which only positions 0 to 2 have index constants.
     */
    public static final int[] ATTRS_01010140 = {16843072, 2130968888, 2130969239, 2130969623, 2130969631};
    /**
     * Twenty-four ids, with index constants for positions 0 to 21 and 23. Positions 14 to 20 hold
     * 2130969381, 2130969382, 2130969383, 2130969527, 2130969529, 2130969530 and 2130969534, which
     * is all of ATTRS_7F040325 except 2130969532.
     */
    public static final int[] ATTRS_0101011F_24 = {16843039, 16843040, 16843840, 2130968661, 2130968686, 2130968687, 2130968688, 2130968689,
            2130968690, 2130968692, 2130968693, 2130968694, 2130968695, 2130969173, 2130969381, 2130969382,
            2130969383, 2130969527, 2130969529, 2130969530, 2130969534, 2130969623, 2130969631, 2130969635};
    public static final int[] ATTRS_7F040030 = {2130968624};
    public static final int[] ATTRS_7F0403EB = {2130969579, 2130969634};
    /**
     * Thirteen ids starting with 16843071 and 16843072; the single-id ATTRS_0101013F_1 shares only
     * the first of them.
     */
    public static final int[] ATTRS_0101013F_13 = {16843071, 16843072, 2130968737, 2130968738, 2130968739, 2130968741, 2130968742, 2130968743,
            2130968904, 2130968905, 2130968907, 2130968908, 2130968910};
    public static final int[] ATTRS_01010108 = {16843016, 2130968757, 2130968758, 2130968759};
    /**
     * Forty-two ids: seven below 2130968576 followed by thirty-five above. Every position except
     * 38 has an index constant.
     */
    public static final int[] ATTRS_01010034_42 = {16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237, 2130968763, 2130968764,
            2130968768, 2130968769, 2130968772, 2130968773, 2130968774, 2130968776, 2130968777, 2130968778,
            2130968779, 2130968780, 2130968781, 2130968782, 2130968787, 2130968788, 2130968789, 2130968791,
            2130968806, 2130968807, 2130968808, 2130968809, 2130968810, 2130968811, 2130968812, 2130969047,
            2130969188, 2130969203, 2130969207, 2130969602, 2130969623, 2130969631, 2130969640, 2130969794,
            2130969809};
    public static final int[] ATTRS_7F0400BA = {2130968762, 2130968783, 2130968784, 2130968785, 2130969620, 2130969653, 2130969654};
    public static final int[] ATTRS_7F040288 = {2130969224, 2130969226, 2130969227};
    public static final int[] ATTRS_7F0400E2 = {2130968802, 2130968805};
    public static final int[] ATTRS_7F0400E3 = {2130968803, 2130969412, 2130969621};
    public static final int[] ATTRS_7F0400F1 = {2130968817, 2130968818, 2130968819, 2130968911, 2130969061, 2130969062, 2130969063, 2130969064,
            2130969065, 2130969066, 2130969067, 2130969068, 2130969076, 2130969138, 2130969437, 2130969609,
            2130969611, 2130969693, 2130969840, 2130969842, 2130969843, 2130969850, 2130969853, 2130969856};
    public static final int[] ATTRS_7F0402C2 = {2130969282, 2130969283};
    /**
     * Five ids starting at 16843173. ATTRS_010101A5_2 also starts there but continues with
     * 16844052, while this set continues with 16843551, so the two share only position 0.
     */
    public static final int[] ATTRS_010101A5_5 = {16843173, 16843551, 16844359, 2130968625, 2130969268};
    public static final int[] ATTRS_01010107_4 = {16843015, 2130968725, 2130968735, 2130968736};
    /**
     * Six arrays start with 16842948: this one, _115, _122, _76, _12 and _1. Only their suffixes
     * keep their names apart, and no index constants in this class point into any of them.
     */
    public static final int[] ATTRS_010100C4_124 = {16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002,
            16843039, 16843040, 16843071, 16843072, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556,
            16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968630, 2130968633,
            2130968681, 2130968682, 2130968683, 2130968756, 2130968893, 2130968894, 2130969009, 2130969107,
            2130969108, 2130969109, 2130969110, 2130969111, 2130969112, 2130969113, 2130969114, 2130969115,
            2130969116, 2130969117, 2130969118, 2130969119, 2130969121, 2130969122, 2130969123, 2130969124,
            2130969125, 2130969178, 2130969284, 2130969285, 2130969286, 2130969287, 2130969288, 2130969289,
            2130969290, 2130969291, 2130969292, 2130969293, 2130969294, 2130969295, 2130969296, 2130969297,
            2130969298, 2130969299, 2130969300, 2130969301, 2130969302, 2130969303, 2130969304, 2130969305,
            2130969306, 2130969307, 2130969308, 2130969309, 2130969310, 2130969311, 2130969312, 2130969313,
            2130969314, 2130969315, 2130969316, 2130969317, 2130969318, 2130969319, 2130969320, 2130969321,
            2130969322, 2130969323, 2130969324, 2130969325, 2130969326, 2130969327, 2130969328, 2130969329,
            2130969331, 2130969332, 2130969334, 2130969335, 2130969336, 2130969337, 2130969338, 2130969339,
            2130969340, 2130969343, 2130969350, 2130969498, 2130969499, 2130969543, 2130969556, 2130969561,
            2130969574, 2130969575, 2130969576, 2130969880, 2130969882, 2130969884, 2130969903};
    /**
     * Differs from ATTRS_010100C4_124 from position 1 on: 16842965 here, 16842960 there.
     */
    public static final int[] ATTRS_010100C4_115 = {16842948, 16842965, 16842966, 16842967, 16842968, 16842969, 16842972, 16842996, 16842997,
            16842998, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843699,
            16843700, 16843701, 16843702, 16843840, 16844091, 16844092, 2130968681, 2130968682, 2130968683,
            2130968756, 2130968795, 2130968796, 2130968797, 2130968798, 2130968799, 2130968890, 2130968893,
            2130968894, 2130969107, 2130969108, 2130969109, 2130969110, 2130969111, 2130969112, 2130969113,
            2130969114, 2130969115, 2130969116, 2130969117, 2130969118, 2130969119, 2130969121, 2130969122,
            2130969123, 2130969124, 2130969125, 2130969178, 2130969276, 2130969284, 2130969285, 2130969286,
            2130969287, 2130969288, 2130969289, 2130969290, 2130969291, 2130969292, 2130969293, 2130969294,
            2130969295, 2130969296, 2130969297, 2130969298, 2130969299, 2130969300, 2130969301, 2130969302,
            2130969303, 2130969304, 2130969305, 2130969306, 2130969307, 2130969308, 2130969309, 2130969310,
            2130969311, 2130969312, 2130969313, 2130969314, 2130969315, 2130969316, 2130969317, 2130969318,
            2130969319, 2130969320, 2130969321, 2130969322, 2130969323, 2130969324, 2130969325, 2130969326,
            2130969327, 2130969328, 2130969329, 2130969331, 2130969332, 2130969334, 2130969335, 2130969336,
            2130969337, 2130969338, 2130969339, 2130969340, 2130969343, 2130969345, 2130969350};
    public static final int[] ATTRS_7F040140 = {2130968896, 2130969560};
    /**
     * Matches ATTRS_010100C4_124 at positions 0 to 12 and first differs at position 13, where it
     * holds 16843189 and that set holds 16843551.
     */
    public static final int[] ATTRS_010100C4_122 = {16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002,
            16843039, 16843040, 16843071, 16843072, 16843189, 16843190, 16843551, 16843552, 16843553, 16843554,
            16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840,
            2130968630, 2130968633, 2130968681, 2130968682, 2130968683, 2130968756, 2130968889, 2130968893,
            2130968894, 2130968992, 2130969009, 2130969107, 2130969108, 2130969109, 2130969110, 2130969111,
            2130969112, 2130969113, 2130969114, 2130969115, 2130969116, 2130969117, 2130969118, 2130969119,
            2130969121, 2130969122, 2130969123, 2130969124, 2130969125, 2130969178, 2130969284, 2130969285,
            2130969286, 2130969287, 2130969288, 2130969289, 2130969290, 2130969291, 2130969292, 2130969293,
            2130969294, 2130969295, 2130969296, 2130969297, 2130969298, 2130969299, 2130969300, 2130969301,
            2130969303, 2130969304, 2130969305, 2130969306, 2130969307, 2130969308, 2130969309, 2130969310,
            2130969311, 2130969312, 2130969313, 2130969314, 2130969315, 2130969316, 2130969317, 2130969318,
            2130969319, 2130969320, 2130969321, 2130969322, 2130969323, 2130969324, 2130969326, 2130969327,
            2130969328, 2130969329, 2130969331, 2130969332, 2130969334, 2130969335, 2130969336, 2130969337,
            2130969338, 2130969339, 2130969340, 2130969343, 2130969350, 2130969498, 2130969499, 2130969543,
            2130969556, 2130969561, 2130969576, 2130969882, 2130969884};
    public static final int[] ATTRS_7F0402B3 = {2130969267, 2130969691};
    public static final int[] ATTRS_010100B3_7 = {16842931, 2130969279, 2130969280, 2130969281, 2130969330, 2130969341, 2130969342};
    public static final int[] ATTRS_7F040040 = {2130968640, 2130968970, 2130968971, 2130968972, 2130968973, 2130968974, 2130968975, 2130968977,
            2130968978, 2130968979, 2130969446};
    public static final int[] ATTRS_7F04003E = {2130968638, 2130968639, 2130968680, 2130968825, 2130969014, 2130969142, 2130969662, 2130969815};
    public static final int[] ATTRS_7F0401C6 = {2130969030};
    public static final int[] ATTRS_7F0400F0 = {2130968816, 2130969030, 2130969069, 2130969070, 2130969188, 2130969640, 2130969645};
    public static final int[] ATTRS_7F04006C_2 = {2130968684, 2130968685};
    public static final int[] ATTRS_0101000E_17 = {16842766, 2130968661, 2130968662, 2130968700, 2130969030, 2130969047, 2130969084, 2130969085,
            2130969188, 2130969201, 2130969436, 2130969571, 2130969602, 2130969623, 2130969631, 2130969640,
            2130969891};
    public static final int[] ATTRS_7F04006C_1 = {2130968684};
    public static final int[] ATTRS_7F0402A8 = {2130969256, 2130969358};
    public static final int[] ATTRS_7F040228 = {2130969128, 2130969129, 2130969130, 2130969131, 2130969132, 2130969133, 2130969134};
    public static final int[] ATTRS_01010532 = {16844082, 16844083, 16844095, 16844143, 16844144, 2130969126, 2130969135, 2130969136, 2130969137,
            2130969889};
    public static final int[] ATTRS_01010109 = {16843017, 16843264, 2130969140};
    /**
     * ATTRS_01010003_2 is this set without its middle id, 16842960. As a result, 16842961 is at
     * position 2 here and at position 1 there.
     */
    public static final int[] ATTRS_01010003_3 = {16842755, 16842960, 16842961};
    public static final int[] ATTRS_01010003_2 = {16842755, 16842961};
    public static final int[] ATTRS_0101019D = {16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048,
            16844049, 16844050, 16844051};
    public static final int[] ATTRS_010101A5_2 = {16843173, 16844052};
    public static final int[] ATTRS_7F040035 = {2130968629, 2130968696, 2130968719, 2130968912, 2130968965, 2130969216, 2130969217, 2130969218,
            2130969219, 2130969525, 2130969604, 2130969605, 2130969606, 2130969905};
    public static final int[] ATTRS_7F040325 = {2130969381, 2130969382, 2130969383, 2130969527, 2130969529, 2130969530, 2130969532, 2130969534};
    /**
     * Nineteen ids starting at 16843551. Both _21 sets share that first id but leave out 16843552
     * and 16843553, so their position 1 is 16843554.
     */
    public static final int[] ATTRS_0101031F_19 = {16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559,
            16843560, 16843770, 16843840, 2130968969, 2130969141, 2130969498, 2130969500, 2130969880, 2130969882,
            2130969884};
    /**
     * Has the same length and first id as ATTRS_0101031F_21_7F040532, and the two match through
     * position 15 (2130969884). At position 16 this set holds 2130969907, which is 0x7F040533, and
     * the other holds 2130969906; this difference gives each name its last part.
     */
    public static final int[] ATTRS_0101031F_21_7F040533 = {16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770,
            16843840, 2130968969, 2130969141, 2130969498, 2130969500, 2130969882, 2130969884, 2130969907,
            2130969908, 2130969909, 2130969910, 2130969911};
    public static final int[] ATTRS_7F040189 = {2130968969, 2130969009, 2130969141, 2130969265, 2130969500, 2130969543, 2130969545, 2130969546,
            2130969547, 2130969548, 2130969655, 2130969882};
    /**
     * Counterpart of ATTRS_0101031F_21_7F040533. From position 16 on, each id here is one less
     * than the id at the same position there: 2130969906 to 2130969910 against 2130969907 to
     * 2130969911.
     */
    public static final int[] ATTRS_0101031F_21_7F040532 = {16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770,
            16843840, 2130968969, 2130969141, 2130969498, 2130969500, 2130969882, 2130969884, 2130969906,
            2130969907, 2130969908, 2130969909, 2130969910};
    public static final int[] ATTRS_7F040235 = {2130969141, 2130969500, 2130969501, 2130969502, 2130969517, 2130969519, 2130969520, 2130969886,
            2130969887, 2130969888, 2130969900, 2130969901, 2130969902};
    public static final int[] ATTRS_010100C4_76 = {16842948, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843701, 16843702,
            2130968681, 2130968682, 2130968683, 2130968756, 2130968893, 2130968894, 2130969178, 2130969284,
            2130969285, 2130969286, 2130969287, 2130969288, 2130969289, 2130969290, 2130969291, 2130969292,
            2130969293, 2130969294, 2130969295, 2130969296, 2130969297, 2130969298, 2130969299, 2130969300,
            2130969301, 2130969302, 2130969303, 2130969304, 2130969305, 2130969306, 2130969307, 2130969308,
            2130969309, 2130969310, 2130969311, 2130969312, 2130969313, 2130969314, 2130969315, 2130969316,
            2130969317, 2130969319, 2130969320, 2130969321, 2130969322, 2130969323, 2130969324, 2130969325,
            2130969326, 2130969327, 2130969328, 2130969329, 2130969331, 2130969332, 2130969334, 2130969335,
            2130969336, 2130969337, 2130969338, 2130969339, 2130969340, 2130969343, 2130969350, 2130969435,
            2130969440, 2130969447, 2130969451};
    /**
     * Nine ids starting at 16842927. ATTRS_010100AF_30 shares only that first id; at position 1 it
     * holds 16843072, while this set holds 16842948.
     */
    public static final int[] ATTRS_010100AF_9 = {16842927, 16842948, 16843046, 16843047, 16843048, 2130968997, 2130969002, 2130969441, 2130969639};
    public static final int[] ATTRS_010100B3_4 = {16842931, 16842996, 16842997, 16843137};
    public static final int[] ATTRS_7F040285 = {2130969221, 2130969225};
    public static final int[] ATTRS_010102AC = {16843436, 16843437};
    public static final int[] ATTRS_7F04004E = {2130968654, 2130968655, 2130968656, 2130968657, 2130968661};
    public static final int[] ATTRS_7F040328 = {2130969384, 2130969385, 2130969386, 2130969387, 2130969388, 2130969389};
    /**
     * The seven ids named by ATTRS_01010220_INDEX_0 to _6; index 2, for example, reads 2130969022.
     */
    public static final int[] ATTRS_01010220 = {16843296, 16843916, 2130969022, 2130969648, 2130969649, 2130969650, 2130969651};
    /**
     * Twenty-two ids. Positions 1 to 4 hold 16843191 to 16843194, the same run that opens
     * ATTRS_010101B7.
     */
    public static final int[] ATTRS_010100D4_22 = {16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130968661, 2130968662, 2130968921,
            2130969030, 2130969202, 2130969204, 2130969205, 2130969206, 2130969208, 2130969209, 2130969602,
            2130969623, 2130969631, 2130969694, 2130969695, 2130969855};
    /**
     * Four ids, every position named: indexes 0 to 3 read 16842766, 2130968761, 2130969620 and
     * 2130969654.
     */
    public static final int[] ATTRS_0101000E_4 = {16842766, 2130968761, 2130969620, 2130969654};
    /**
     * Eleven ids, with named positions 1 to 5 and 7 to 10; index 7, for example, reads 2130969581.
     */
    public static final int[] ATTRS_0101020D = {16843277, 2130968661, 2130968980, 2130968981, 2130968982, 2130968983, 2130969513, 2130969581,
            2130969927, 2130969928, 2130969929};
    /**
     * Ten ids, all named by ATTRS_010101B7_INDEX_0 to _9; index 9 reads 2130969263.
     */
    public static final int[] ATTRS_010101B7 = {16843191, 16843192, 16843193, 16843194, 2130969237, 2130969249, 2130969250, 2130969257,
            2130969258, 2130969263};
    public static final int[] ATTRS_010101E5 = {16843237, 2130968740, 2130968763, 2130968765, 2130968766, 2130968767, 2130968768, 2130969602,
            2130969623, 2130969631, 2130969685, 2130969694, 2130969695};
    /**
     * Eleven ids. Three of the four ids in ATTRS_01010107_4 also appear here, at positions 0, 1
     * and 5; the fourth, 2130968736, does not.
     */
    public static final int[] ATTRS_01010107_11 = {16843015, 2130968725, 2130968727, 2130968729, 2130968730, 2130968735, 2130968755, 2130968770,
            2130969048, 2130969055, 2130969893};
    public static final int[] ATTRS_7F040456 = {2130969686, 2130969687};
    public static final int[] ATTRS_7F0401A6 = {2130968998, 2130969000, 2130969001, 2130969003, 2130969274};
    public static final int[] ATTRS_7F04009F = {2130968735, 2130969893};
    public static final int[] ATTRS_7F040417 = {2130969623, 2130969631};
    public static final int[] ATTRS_7F0404DA = {2130969818, 2130969819, 2130969820, 2130969821, 2130969873, 2130969874, 2130969875};
    public static final int[] ATTRS_010104B6 = {16843958, 16844159, 2130969357};
    /**
     * Differs from ATTRS_010104B6 only at position 0, with 16842804 here and 16843958 there. Each
     * of the two sets still has its own index constants, even for the positions they share.
     */
    public static final int[] ATTRS_01010034_3_0101057F = {16842804, 16844159, 2130969357};
    public static final int[] ATTRS_7F040055 = {2130968661, 2130968804, 2130969266};
    /**
     * Five ids, all named by ATTRS_7F040320_INDEX_0 to _4; index 2 reads 2130969507.
     */
    public static final int[] ATTRS_7F040320 = {2130969376, 2130969378, 2130969507, 2130969703, 2130969841};
    public static final int[] ATTRS_0101000E_6 = {16842766, 16842960, 16843156, 16843230, 16843231, 16843232};
    public static final int[] ATTRS_01010002_23 = {16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234,
            16843235, 16843236, 16843237, 16843375, 2130968591, 2130968611, 2130968613, 2130968628, 2130968897,
            2130969208, 2130969209, 2130969515, 2130969637, 2130969863};
    public static final int[] ATTRS_010100AE = {16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130969570, 2130969696};
    public static final int[] ATTRS_7F04036C = {2130969452, 2130969453, 2130969454, 2130969455, 2130969456, 2130969457};
    public static final int[] ATTRS_7F040036 = {2130968630, 2130968633, 2130969009, 2130969497, 2130969499, 2130969543, 2130969574, 2130969575,
            2130969576, 2130969882};
    public static final int[] ATTRS_7F0403AE = {2130969518, 2130969521};
    public static final int[] ATTRS_7F04003C = {2130968636, 2130968966, 2130969276, 2130969458, 2130969498, 2130969641};
    public static final int[] ATTRS_7F040198 = {2130968984, 2130969277};
    public static final int[] ATTRS_7F040492 = {2130969746, 2130969747, 2130969748};
    public static final int[] ATTRS_01010155 = {16843093, 16843097, 16843173, 2130969380, 2130969623};
    /**
     * Sixteen ids, every position named by index constants 0 to 15.
     */
    public static final int[] ATTRS_7F040026 = {2130968614, 2130968661, 2130969030, 2130969235, 2130969236, 2130969241, 2130969242, 2130969246,
            2130969247, 2130969248, 2130969260, 2130969261, 2130969262, 2130969263, 2130969271, 2130969442};
    public static final int[] ATTRS_7F04025D = {2130969181, 2130969244, 2130969444, 2130969527, 2130969532, 2130969534, 2130969623, 2130969631};
    /**
     * Thirty-six ids, where positions 0, 29 and 30 have no index constant. The id at position 0,
     * 16842931, is also the only id of ATTRS_010100B3_1.
     */
    public static final int[] ATTRS_010100B3_36 = {16842931, 16842964, 16842973, 16843039, 2130968703, 2130969000, 2130969001, 2130969020,
            2130969030, 2130969181, 2130969236, 2130969238, 2130969240, 2130969241, 2130969242, 2130969243,
            2130969248, 2130969249, 2130969250, 2130969251, 2130969252, 2130969253, 2130969254, 2130969255,
            2130969259, 2130969261, 2130969263, 2130969264, 2130969442, 2130969623, 2130969631, 2130969697,
            2130969698, 2130969699, 2130969700, 2130969864};
    public static final int[] ATTRS_7F0400E1 = {2130968801, 2130969745};
    public static final int[] ATTRS_7F040042 = {2130968642, 2130969005, 2130969006, 2130969007, 2130969356, 2130969431, 2130969439, 2130969503,
            2130969511, 2130969523, 2130969603, 2130969667, 2130969668, 2130969669, 2130969670, 2130969671,
            2130969865, 2130969866, 2130969867};
    public static final int[] ATTRS_01010176 = {16843126, 16843465, 2130969524};
    public static final int[] ATTRS_7F040452 = {2130969682};
    public static final int[] ATTRS_010100DC = {16842972, 16843551, 2130969318, 2130969498, 2130969903};
    /**
     * Holds only 2130969412, which ATTRS_7F040344_INDEX_0 reads.
     */
    public static final int[] ATTRS_7F040344 = {2130969412};
    public static final int[] ATTRS_7F040369 = {2130969449, 2130969894};
    public static final int[] ATTRS_7F0403B6 = {2130969526, 2130969533};
    public static final int[] ATTRS_010100C4_12 = {16842948, 16842987, 16842993, 2130969086, 2130969087, 2130969088, 2130969089, 2130969090,
            2130969278, 2130969601, 2130969661, 2130969673};
    public static final int[] ATTRS_7F04028E = {2130969230};
    public static final int[] ATTRS_7F040073 = {2130968691};
    public static final int[] ATTRS_01010034_13 = {16842804, 16843087, 16843088, 2130968661, 2130968985, 2130968987, 2130969030, 2130969139,
            2130969189, 2130969507, 2130969694, 2130969695, 2130969839};
    public static final int[] ATTRS_01010034_29 = {16842804, 16842970, 16843039, 16843087, 16843088, 16843296, 16843364, 2130968631, 2130968632,
            2130968644, 2130968651, 2130968661, 2130968806, 2130968887, 2130968986, 2130969175, 2130969181,
            2130969189, 2130969210, 2130969275, 2130969577, 2130969578, 2130969613, 2130969614, 2130969615,
            2130969701, 2130969710, 2130969892, 2130969904};
    /**
     * Ten ids running from 2130968916 to 2130968926 with 2130968921 left out, so from position 5
     * on each id is one more than the first id plus its position.
     */
    public static final int[] ATTRS_7F040154 = {2130968916, 2130968917, 2130968918, 2130968919, 2130968920, 2130968922, 2130968923, 2130968924,
            2130968925, 2130968926};
    public static final int[] ATTRS_7F040148 = {2130968904, 2130968905, 2130968906, 2130968907, 2130968908, 2130968909, 2130968910, 2130969623,
            2130969631, 2130969694, 2130969695};
    public static final int[] ATTRS_0101011F_8 = {16843039, 16843040, 16843840, 2130968661, 2130968686, 2130968915, 2130969623, 2130969631};
    public static final int[] ATTRS_0101000E_25 = {16842766, 16842788, 16843078, 16843486, 16843487, 2130969179, 2130969180, 2130969269, 2130969270,
            2130969450, 2130969816, 2130969817, 2130969822, 2130969823, 2130969824, 2130969828, 2130969829,
            2130969830, 2130969834, 2130969835, 2130969836, 2130969869, 2130969870, 2130969871, 2130969876};
    public static final int[] ATTRS_7F040439 = {2130969657, 2130969658, 2130969659};
    /**
     * Ten ids, every position named. Index 9 reads 2130969631, an id that several longer sets
     * leave without a constant.
     */
    public static final int[] ATTRS_0101011F_10 = {16843039, 2130968612, 2130968634, 2130968658, 2130968661, 2130968662, 2130969030, 2130969432,
            2130969623, 2130969631};
    public static final int[] ATTRS_010100B2 = {16842930, 16843126, 16843131, 16843362, 2130969564};
    /**
     * Counterpart of ATTRS_010100D0_2_01010199, with the same first id and length; position 1
     * tells them apart, holding 2130968895 here. That id also opens ATTRS_7F04013F.
     */
    public static final int[] ATTRS_010100D0_2_7F04013F = {16842960, 2130968895};
    /**
     * Holds the same six ids as ATTRS_0101011C, in the same order, in a separate array.
     */
    public static final int[] ATTRS_0101011C_COPY = {16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
    public static final int[] ATTRS_01010199_1 = {16843161};
    public static final int[] ATTRS_7F04019C = {2130968988};
    public static final int[] ATTRS_01010124 = {16843044, 16843045, 16843074, 2130969642, 2130969666, 2130969712, 2130969713, 2130969715,
            2130969825, 2130969826, 2130969827, 2130969868, 2130969878, 2130969879};
    /**
     * Holds only 2130969893, which is also the last id of ATTRS_01010107_11 and of ATTRS_7F04009F.
     */
    public static final int[] ATTRS_7F040525 = {2130969893};
    public static final int[] ATTRS_01010002_3 = {16842754, 16842994, 16843087};
    public static final int[] ATTRS_7F040474 = {2130969716, 2130969717, 2130969718, 2130969719, 2130969720, 2130969721, 2130969722, 2130969723,
            2130969724, 2130969725, 2130969726, 2130969727, 2130969728, 2130969729, 2130969730, 2130969731,
            2130969732, 2130969733, 2130969734, 2130969735, 2130969736, 2130969737, 2130969739, 2130969740,
            2130969742, 2130969743, 2130969744};
    /**
     * Sixteen ids: twelve below 2130968576, then four above. Index constants leave positions 11,
     * 13 and 15 unnamed.
     */
    public static final int[] ATTRS_01010095 = {16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107,
            16843108, 16843692, 16844165, 2130969127, 2130969136, 2130969749, 2130969804};
    public static final int[] ATTRS_7F0404C7 = {2130969799};
    /**
     * Seventy-four ids, with index constants for positions 0 to 61 and 64 to 73. Positions 7 to 17
     * hold the unbroken run 2130968708 to 2130968718, so within that run the id equals 2130968701
     * plus the position; index 12, for example, reads 2130968713. The pattern stops at position
     * 18, which holds 2130968927.
     */
    public static final int[] ATTRS_0101000E_74 = {16842766, 16842906, 16843039, 16843071, 16843088, 16843095, 16843098, 2130968708, 2130968709,
            2130968710, 2130968711, 2130968712, 2130968713, 2130968714, 2130968715, 2130968716, 2130968717,
            2130968718, 2130968927, 2130968928, 2130968929, 2130968930, 2130968931, 2130968932, 2130968967,
            2130968968, 2130969037, 2130969038, 2130969039, 2130969040, 2130969041, 2130969042, 2130969043,
            2130969044, 2130969049, 2130969050, 2130969051, 2130969052, 2130969053, 2130969054, 2130969056,
            2130969057, 2130969060, 2130969183, 2130969184, 2130969185, 2130969186, 2130969192, 2130969193,
            2130969194, 2130969195, 2130969538, 2130969539, 2130969540, 2130969541, 2130969542, 2130969557,
            2130969558, 2130969559, 2130969567, 2130969568, 2130969569, 2130969623, 2130969631, 2130969675,
            2130969676, 2130969677, 2130969678, 2130969679, 2130969680, 2130969681, 2130969707, 2130969708,
            2130969709};
    /**
     * Three ids starting at 16842804. Only position 0 matches ATTRS_01010034_3_0101057F, and
     * position 1, 2130969045, is the 0x7F0401D5 in the name.
     */
    public static final int[] ATTRS_01010034_3_7F0401D5 = {16842804, 2130969045, 2130969046};
    /**
     * Thirty ids. Positions 5 to 10 hold 2130968898 to 2130968903, the same run found at positions
     * 3 to 8 of ATTRS_7F04004C_29.
     */
    public static final int[] ATTRS_010100AF_30 = {16842927, 16843072, 2130968726, 2130968814, 2130968815, 2130968898, 2130968899, 2130968900,
            2130968901, 2130968902, 2130968903, 2130969375, 2130969377, 2130969433, 2130969442, 2130969505,
            2130969506, 2130969564, 2130969702, 2130969704, 2130969705, 2130969840, 2130969844, 2130969845,
            2130969846, 2130969847, 2130969848, 2130969849, 2130969851, 2130969852};
    public static final int[] ATTRS_01010034_8 = {16842804, 16842904, 16842965, 16842998, 16843071, 16843072, 16843087, 2130968661};
    public static final int[] ATTRS_01010320 = {16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560,
            16843770, 16843840, 2130969880};
    public static final int[] ATTRS_010100D0_11 = {16842960, 2130968650, 2130968891, 2130968892, 2130969025, 2130969277, 2130969495, 2130969543,
            2130969674, 2130969881, 2130969883};
    public static final int[] ATTRS_7F04013F = {2130968895, 2130969596, 2130969597, 2130969598, 2130969599};
    public static final int[] ATTRS_01010000 = {16842752, 16842970, 2130969528, 2130969531, 2130969814};
    /**
     * Three ids starting at 16842964, the same first id as ATTRS_010100D4_9 and _22, followed by
     * 2130968661 and 2130968662.
     */
    public static final int[] ATTRS_010100D4_3 = {16842964, 2130968661, 2130968662};
    /**
     * Holds only 16842948, the first id of each of the longer ATTRS_010100C4 sets.
     */
    public static final int[] ATTRS_010100C4_1 = {16842948};
    /**
     * Three ids led by 16842960, which also opens ATTRS_010100D0_11 and both two-element
     * ATTRS_010100D0 sets. Position 1 here holds 16842994.
     */
    public static final int[] ATTRS_010100D0_3 = {16842960, 16842994, 16842995};
}
