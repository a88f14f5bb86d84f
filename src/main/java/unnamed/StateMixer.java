/*
 * Applies a fixed network of bitwise XOR, AND, OR and AND-NOT steps to many integral slice fields
 * of a CipherState, updating them in place. transform is the only entry point, and it runs the
 * whole sequence once per call with no branches or loops. Fields play two roles. Some are
 * XOR-folded into their own earlier value, so whatever earlier calls left there carries into the
 * result. Others are overwritten and reused as scratch for several unrelated intermediate terms.
 * Because of this reuse, the statement order is part of the computation and cannot be rearranged
 * without changing the outcome.
 */
package unnamed;

/**
 * Holds nothing but the state reference, so every effect of a call lands in the shared CipherState
 * and nothing is kept between calls inside the mixer itself.
 */
final class StateMixer implements BlockTransform {

    /**
     * Assigned only by the constructor. transform reads and writes this object's fields directly, so
     * every StateMixer built on the same state changes the same fields.
     */
    private CipherState state;

    StateMixer(CipherState state) {

        // A null state is accepted here. It fails only later, with a NullPointerException at the
        // first field access in transform.
        this.state = state;
    }

    // Bit-sliced boolean network applied in place to the shared state; the byte arrays are not read or written.
    @Override
    public final void transform(byte[] input, byte[] output) {

        // First group: computes slice164 AND NOT (slice81 XOR slice83), XORs in slice140, and
        // folds the result into slice31; slice83 is only scratch for these three steps. Example
        // with 4-bit values: slice81=0011 and slice83=0101 give 0110; with slice164=1110 the
        // AND-NOT gives 1110 AND 1001 = 1000; with slice140=0001 the term is 1001.
        state.slice83 = state.slice81 ^ state.slice83;
        state.slice83 = state.slice164 & (~state.slice83);
        state.slice83 = state.slice140 ^ state.slice83;
        // slice31 is updated from its own prior value, so this change persists. Every later read
        // of slice31 in this call, starting with the next line, sees the new value rather than the
        // one the call began with.
        state.slice31 = state.slice83 ^ state.slice31;
        // slice83 is reloaded with slice15 OR slice31 and is not read again until the slice178
        // term is XORed into it much further down. Nothing in between may write slice83 without
        // changing that later result.
        state.slice83 = state.slice15 | state.slice31;
        state.slice140 = state.slice63 | state.slice31;
        // Holds slice31 AND slice63 for two readers, the slice18 product just below and the
        // slice140 XOR a few steps later. It must stay unchanged until both have run, because
        // right after the second it is overwritten with slice31 AND slice15.
        state.slice81 = state.slice31 & state.slice63;
        state.slice18 = state.slice39 & state.slice81;
        state.slice155 = state.slice63 ^ state.slice31;
        state.slice153 = state.slice39 & (~state.slice155);
        state.slice153 = state.slice140 ^ state.slice153;
        state.slice48 = state.slice39 & state.slice155;
        // slice155 XOR (slice39 AND slice155) equals slice155 AND NOT slice39: a bit survives only
        // where slice155 is 1 and slice39 is 0. For slice155=1100 and slice39=1010: 1100 XOR 1000
        // = 0100, which matches 1100 AND 0101.
        state.slice48 = state.slice155 ^ state.slice48;
        state.slice160 = state.slice39 & (~state.slice155);
        state.slice95 = state.slice155 ^ state.slice39;
        state.slice58 = state.slice39 & (~state.slice31);
        state.slice178 = state.slice39 & state.slice31;
        state.slice178 = state.slice140 ^ state.slice178;
        // Up to here slice140 held slice63 OR slice31, last used by the slice178 step just above.
        // From here on it holds (slice39 AND slice31) XOR (slice31 AND slice63), which is why the
        // earlier reads had to come first.
        state.slice140 = state.slice39 & state.slice31;
        state.slice140 = state.slice81 ^ state.slice140;
        state.slice81 = state.slice31 & state.slice15;
        state.slice179 = state.slice63 & (~state.slice31);
        state.slice180 = state.slice39 & (~state.slice179);
        // With slice179 = slice63 AND NOT slice31, ORing slice31 back in gives slice63 OR slice31,
        // because the bits the AND-NOT removed are restored by the OR. For slice63=0110 and
        // slice31=0011: slice179=0100, and 0100 OR 0011 = 0111.
        state.slice181 = state.slice179 | state.slice31;
        state.slice182 = state.slice39 & state.slice181;
        state.slice182 = state.slice179 ^ state.slice182;
        state.slice147 = state.slice181 ^ state.slice147;
        state.slice181 = state.slice39 & state.slice181;
        state.slice181 = state.slice155 ^ state.slice181;
        // slice179 has not changed since slice180 was set from slice39 AND NOT slice179, so
        // slice179 now receives that same value. slice180 keeps it only until the slice185 XOR
        // below alters it.
        state.slice179 = state.slice39 & (~state.slice179);
        state.slice155 = state.slice39 & state.slice31;
        state.slice155 = state.slice63 ^ state.slice155;
        state.slice183 = state.slice39 & (~state.slice31);
        state.slice184 = state.slice31 & (~state.slice63);
        // With slice184 = slice31 AND NOT slice63, this reduces to slice31 AND slice63. For
        // slice31=1100 and slice63=1010: slice184=0100, NOT gives 1011, and 1100 AND 1011 = 1000,
        // which is 1100 AND 1010.
        state.slice185 = state.slice31 & (~state.slice184);
        state.slice180 = state.slice185 ^ state.slice180;
        state.slice85 = state.slice185 ^ state.slice85;
        state.slice185 = state.slice39 & (~state.slice184);
        // slice184 XOR (slice39 AND NOT slice184) equals slice184 OR slice39. The two operands
        // never share a set bit, so XOR acts as OR. Example: slice184=0100 and slice39=1010 give
        // 0100 XOR 1010 = 1110.
        state.slice185 = state.slice184 ^ state.slice185;
        state.slice183 = state.slice184 ^ state.slice183;
        state.slice186 = state.slice39 & (~state.slice184);
        state.slice186 = state.slice31 ^ state.slice186;
        state.slice187 = state.slice184 ^ state.slice39;
        // Reads slice24 as it stood when the call began. slice24 is updated much later from the
        // slice119 chain, and everything after that update sees the new value, so these two uses
        // must keep their order.
        state.slice145 = state.slice24 ^ state.slice145;
        state.slice188 = state.slice145 & state.slice149;
        state.slice188 = state.slice62 ^ state.slice188;
        state.slice188 = state.slice40 & (~state.slice188);
        state.slice188 = state.slice170 ^ state.slice188;
        // slice107 and then slice37 are XOR-folded from the slice188 chain. slice37 becomes one of
        // the main selectors for the slice7/slice61/slice29 terms further on.
        state.slice107 = state.slice188 ^ state.slice107;
        state.slice37 = state.slice107 ^ state.slice37;
        state.slice120 = state.slice145 ^ state.slice120;
        state.slice120 = state.slice40 & (~state.slice120);
        state.slice120 = state.slice77 ^ state.slice120;
        // Uses slice32 before the slice183 chain updates it. Moving this step below that update
        // would feed the new slice32 into slice120 and, through it, into slice89.
        state.slice120 = state.slice120 & (~state.slice32);
        state.slice25 = state.slice145 ^ state.slice25;
        state.slice103 = state.slice25 ^ state.slice103;
        state.slice120 = state.slice103 ^ state.slice120;
        state.slice89 = state.slice120 ^ state.slice89;
        // Clears every bit of slice0 where slice129 is set, using slice129 as it was on entry;
        // slice129 itself is updated only later. This slice0 feeds slice169, the slice19 chain and
        // slice71 before slice0 is reused as scratch near the slice44 block.
        state.slice0 = state.slice0 & (~state.slice129);
        state.slice169 = state.slice0 ^ state.slice169;
        state.slice109 = state.slice169 ^ state.slice109;
        state.slice109 = state.slice75 & (~state.slice109);
        state.slice109 = state.slice16 ^ state.slice109;
        // slice42 is XOR-folded from the slice109 chain. From here to its second update, every
        // term that masks with slice42 uses this value. slice109 is then reloaded as slice152 XOR
        // slice42, so its chain value is gone after this line.
        state.slice42 = state.slice109 ^ state.slice42;
        state.slice109 = state.slice152 ^ state.slice42;
        state.slice80 = state.slice42 & (~state.slice80);
        state.slice141 = state.slice42 & state.slice141;
        state.slice141 = state.slice151 ^ state.slice141;
        state.slice141 = state.slice26 & (~state.slice141);
        state.slice151 = state.slice42 & (~state.slice34);
        state.slice151 = state.slice13 ^ state.slice151;
        state.slice151 = state.slice26 & state.slice151;
        state.slice13 = state.slice42 & state.slice50;
        state.slice13 = state.slice59 ^ state.slice13;
        state.slice144 = state.slice42 & state.slice144;
        // Equivalent to slice26 AND slice42 AND the prior slice144, because the previous step
        // already ANDed in slice42. The OR with slice124 two steps later then sets every bit where
        // slice124 is 1, regardless of this product.
        state.slice144 = state.slice26 & state.slice144;
        state.slice144 = state.slice80 ^ state.slice144;
        state.slice144 = state.slice124 | state.slice144;
        state.slice78 = state.slice42 & state.slice78;
        state.slice78 = state.slice138 ^ state.slice78;
        state.slice27 = state.slice42 & state.slice27;
        state.slice27 = state.slice26 & (~state.slice27);
        state.slice165 = state.slice42 & (~state.slice165);
        state.slice165 = state.slice152 ^ state.slice165;
        state.slice165 = state.slice26 & (~state.slice165);
        state.slice165 = state.slice78 ^ state.slice165;
        state.slice165 = state.slice124 | state.slice165;
        state.slice52 = state.slice42 & (~state.slice52);
        state.slice52 = state.slice137 ^ state.slice52;
        state.slice141 = state.slice52 ^ state.slice141;
        state.slice165 = state.slice141 ^ state.slice165;
        state.slice7 = state.slice165 ^ state.slice7;
        // slice81 still holds slice31 AND slice15 from the first group. The result keeps the bits
        // of slice7 that lie outside that product.
        state.slice81 = state.slice7 & (~state.slice81);
        // Splits slice7 and slice37 into basic combinations reused below: slice165 = 7 AND NOT 37,
        // slice141 = 37 OR 7, slice52 = (37 OR 7) AND NOT 37 (the same value as slice165),
        // slice137 = 7 AND 37, slice78 = 37 AND NOT 7. For one bit with slice7=1 and slice37=0,
        // these come out as 1, 1, 1, 0, 0.
        state.slice165 = state.slice7 & (~state.slice37);
        state.slice141 = state.slice37 | state.slice7;
        state.slice52 = state.slice141 & (~state.slice37);
        state.slice137 = state.slice7 & state.slice37;
        state.slice78 = state.slice37 & (~state.slice7);
        state.slice79 = state.slice42 & state.slice79;
        state.slice79 = state.slice106 ^ state.slice79;
        state.slice151 = state.slice79 ^ state.slice151;
        state.slice151 = state.slice124 | state.slice151;
        state.slice110 = state.slice42 & (~state.slice110);
        state.slice110 = state.slice116 ^ state.slice110;
        state.slice110 = state.slice26 & state.slice110;
        state.slice110 = state.slice13 ^ state.slice110;
        state.slice151 = state.slice110 ^ state.slice151;
        // slice47 is folded from the slice151 chain, and the next step uses the new slice47 to
        // mask slice85. The slice85 value is only final after the slice179 XOR further down.
        state.slice47 = state.slice151 ^ state.slice47;
        state.slice85 = state.slice47 & (~state.slice85);
        state.slice166 = state.slice42 & state.slice166;
        state.slice166 = state.slice35 ^ state.slice166;
        state.slice166 = state.slice26 & state.slice166;
        state.slice166 = state.slice109 ^ state.slice166;
        state.slice142 = state.slice42 & (~state.slice142);
        state.slice142 = state.slice118 ^ state.slice142;
        state.slice73 = state.slice42 & (~state.slice73);
        state.slice73 = state.slice69 ^ state.slice73;
        state.slice73 = state.slice26 & (~state.slice73);
        state.slice73 = state.slice142 ^ state.slice73;
        state.slice73 = state.slice73 & (~state.slice124);
        state.slice73 = state.slice166 ^ state.slice73;
        state.slice161 = state.slice73 ^ state.slice161;
        // slice161 has just been updated from slice73. slice73 is then reused for slice161 OR
        // slice134 and keeps that value until the slice147 XOR in the slice117 block.
        state.slice73 = state.slice161 | state.slice134;
        state.slice3 = state.slice3 & (~state.slice42);
        state.slice3 = state.slice138 ^ state.slice3;
        state.slice27 = state.slice3 ^ state.slice27;
        state.slice144 = state.slice27 ^ state.slice144;
        state.slice21 = state.slice144 ^ state.slice21;
        // Reads slice0 after it was ANDed with NOT slice129 above. The chain ends by folding into
        // slice128 and then slice38.
        state.slice19 = state.slice19 & (~state.slice0);
        state.slice19 = state.slice117 & (~state.slice19);
        state.slice19 = state.slice131 ^ state.slice19;
        state.slice128 = state.slice19 ^ state.slice128;
        // slice38 is updated here and becomes the main selector for the long run below. Terms
        // masked with slice38 read this value until the slice173 chain updates slice38 again.
        state.slice38 = state.slice128 ^ state.slice38;
        state.slice128 = state.slice38 & (~state.slice66);
        state.slice128 = state.slice43 ^ state.slice128;
        // slice128 is used twice in a row: first for slice19 (slice128 AND NOT slice54), then
        // overwritten with slice54 OR slice128. The order matters because the second line destroys
        // the value the first one read.
        state.slice19 = state.slice128 & (~state.slice54);
        state.slice128 = state.slice54 | state.slice128;
        state.slice131 = state.slice157 ^ state.slice38;
        state.slice144 = state.slice131 & (~state.slice54);
        state.slice111 = state.slice131 ^ state.slice111;
        state.slice27 = state.slice125 ^ state.slice38;
        state.slice27 = state.slice27 & (~state.slice54);
        state.slice3 = state.slice38 & state.slice164;
        state.slice3 = state.slice43 ^ state.slice3;
        // Reads and rewrites slice88 in place before slice88 is reused as scratch for slice38 AND
        // slice164. The folded value passes into slice150 first, and that transfer must happen
        // before the overwrite.
        state.slice88 = state.slice88 | state.slice38;
        state.slice88 = state.slice17 ^ state.slice88;
        state.slice143 = state.slice38 | state.slice143;
        state.slice143 = state.slice104 ^ state.slice143;
        state.slice143 = state.slice132 | state.slice143;
        state.slice104 = state.slice57 ^ state.slice38;
        state.slice100 = state.slice104 ^ state.slice100;
        // slice104 has just been used to fold into slice100. Only after that is it overwritten
        // with slice38 AND NOT slice164, XORed with slice157.
        state.slice104 = state.slice38 & (~state.slice164);
        state.slice104 = state.slice157 ^ state.slice104;
        state.slice90 = state.slice90 | state.slice38;
        state.slice90 = state.slice96 ^ state.slice90;
        state.slice17 = state.slice68 | state.slice38;
        state.slice17 = state.slice132 | state.slice17;
        state.slice138 = state.slice38 & state.slice43;
        state.slice166 = state.slice138 & (~state.slice54);
        state.slice142 = state.slice38 & state.slice30;
        state.slice142 = state.slice30 ^ state.slice142;
        state.slice144 = state.slice142 ^ state.slice144;
        state.slice142 = state.slice38 & (~state.slice91);
        state.slice142 = state.slice43 ^ state.slice142;
        state.slice19 = state.slice142 ^ state.slice19;
        state.slice19 = state.slice76 | state.slice19;
        state.slice146 = state.slice38 & state.slice146;
        state.slice146 = state.slice126 ^ state.slice146;
        // slice142 is repeatedly overwritten in this region, each time for a different
        // intermediate. Here it builds the chain that folds into slice112, and the same field is
        // immediately reused for slice38 AND slice30.
        state.slice142 = state.slice133 & (~state.slice38);
        state.slice142 = state.slice92 ^ state.slice142;
        state.slice142 = state.slice142 & (~state.slice132);
        state.slice142 = state.slice113 ^ state.slice142;
        state.slice142 = state.slice56 & (~state.slice142);
        state.slice142 = state.slice100 ^ state.slice142;
        state.slice112 = state.slice142 ^ state.slice112;
        state.slice142 = state.slice38 & state.slice30;
        state.slice142 = state.slice142 & (~state.slice54);
        state.slice100 = state.slice38 & (~state.slice30);
        state.slice100 = state.slice43 ^ state.slice100;
        state.slice100 = state.slice100 & (~state.slice54);
        state.slice100 = state.slice104 ^ state.slice100;
        state.slice100 = state.slice100 & (~state.slice76);
        state.slice100 = state.slice3 ^ state.slice100;
        state.slice100 = state.slice46 | state.slice100;
        state.slice3 = state.slice38 & state.slice126;
        state.slice17 = state.slice3 ^ state.slice17;
        state.slice17 = state.slice56 & state.slice17;
        state.slice3 = state.slice38 & (~state.slice164);
        state.slice3 = state.slice139 ^ state.slice3;
        // slice104 is overwritten with slice54 OR slice3, where slice3 has just been set from
        // slice139 and slice38 AND NOT slice164. The old slice104 was consumed by the slice100
        // chain above.
        state.slice104 = state.slice54 | state.slice3;
        state.slice142 = state.slice3 ^ state.slice142;
        state.slice150 = state.slice150 | state.slice38;
        state.slice150 = state.slice87 ^ state.slice150;
        state.slice150 = state.slice150 & (~state.slice132);
        state.slice150 = state.slice88 ^ state.slice150;
        state.slice88 = state.slice38 & state.slice164;
        state.slice88 = state.slice139 ^ state.slice88;
        state.slice27 = state.slice88 ^ state.slice27;
        state.slice27 = state.slice76 | state.slice27;
        state.slice27 = state.slice144 ^ state.slice27;
        state.slice27 = state.slice27 | state.slice46;
        state.slice144 = state.slice38 & state.slice157;
        state.slice144 = state.slice139 ^ state.slice144;
        state.slice65 = state.slice38 & state.slice65;
        state.slice65 = state.slice70 ^ state.slice65;
        state.slice143 = state.slice65 ^ state.slice143;
        state.slice65 = state.slice38 & (~state.slice139);
        state.slice65 = state.slice157 ^ state.slice65;
        state.slice148 = state.slice65 ^ state.slice148;
        state.slice166 = state.slice65 ^ state.slice166;
        state.slice166 = state.slice166 & (~state.slice76);
        state.slice57 = state.slice57 | state.slice38;
        state.slice57 = state.slice70 ^ state.slice57;
        state.slice57 = state.slice132 | state.slice57;
        state.slice57 = state.slice90 ^ state.slice57;
        state.slice57 = state.slice56 & state.slice57;
        state.slice57 = state.slice143 ^ state.slice57;
        // slice51 is folded from the slice57 chain. slice57 is reloaded on the next line as
        // slice38 AND slice30, XORed with slice91, so the order of these two lines cannot be
        // swapped.
        state.slice51 = state.slice57 ^ state.slice51;
        state.slice57 = state.slice38 & state.slice30;
        state.slice57 = state.slice91 ^ state.slice57;
        // slice91 is reused: its old value was just XORed into slice57, and now it becomes slice54
        // AND NOT slice57. It goes through several more steps before the slice125 XOR folds into
        // slice121.
        state.slice91 = state.slice54 & (~state.slice57);
        state.slice91 = state.slice65 ^ state.slice91;
        state.slice91 = state.slice91 & (~state.slice76);
        state.slice91 = state.slice142 ^ state.slice91;
        state.slice91 = state.slice46 | state.slice91;
        state.slice57 = state.slice54 | state.slice57;
        state.slice57 = state.slice138 ^ state.slice57;
        state.slice57 = state.slice76 | state.slice57;
        state.slice57 = state.slice148 ^ state.slice57;
        state.slice57 = state.slice57 & (~state.slice46);
        state.slice148 = state.slice38 & (~state.slice66);
        state.slice148 = state.slice54 | state.slice148;
        state.slice148 = state.slice144 ^ state.slice148;
        state.slice19 = state.slice148 ^ state.slice19;
        state.slice100 = state.slice19 ^ state.slice100;
        // slice9 is folded from the slice100 chain. The next lines derive slice100, slice148,
        // slice138 and slice142 from the new slice9 and slice134. slice148 and slice138 both equal
        // slice134 AND NOT slice9 at this point.
        state.slice9 = state.slice100 ^ state.slice9;
        state.slice100 = state.slice9 ^ state.slice134;
        state.slice19 = state.slice100 & (~state.slice63);
        state.slice148 = state.slice134 & (~state.slice9);
        state.slice144 = state.slice148 & state.slice63;
        state.slice138 = state.slice134 & (~state.slice9);
        state.slice142 = state.slice134 & state.slice9;
        // slice9 XOR (slice134 AND slice9) reduces to slice9 AND NOT slice134. For slice9=1100 and
        // slice134=1010: 1100 XOR 1000 = 0100.
        state.slice142 = state.slice9 ^ state.slice142;
        state.slice19 = state.slice142 ^ state.slice19;
        state.slice19 = state.slice89 & (~state.slice19);
        state.slice133 = state.slice38 & (~state.slice133);
        state.slice133 = state.slice126 ^ state.slice133;
        state.slice133 = state.slice132 | state.slice133;
        state.slice133 = state.slice146 ^ state.slice133;
        state.slice133 = state.slice56 & (~state.slice133);
        state.slice133 = state.slice150 ^ state.slice133;
        // slice55 is updated from the slice133 chain. The block below masks the first group's
        // scratch terms (slice153, slice180, slice183, slice187 and others) with the new slice55
        // and slice47, so those terms must still hold their first-group values here.
        state.slice55 = state.slice133 ^ state.slice55;
        state.slice140 = state.slice140 & state.slice55;
        state.slice140 = state.slice153 ^ state.slice140;
        state.slice140 = state.slice47 & (~state.slice140);
        state.slice179 = state.slice55 | state.slice179;
        state.slice179 = state.slice153 ^ state.slice179;
        state.slice85 = state.slice179 ^ state.slice85;
        state.slice58 = state.slice58 & (~state.slice55);
        state.slice58 = state.slice147 ^ state.slice58;
        state.slice58 = state.slice47 & state.slice58;
        state.slice179 = state.slice180 & state.slice55;
        state.slice179 = state.slice160 ^ state.slice179;
        state.slice140 = state.slice179 ^ state.slice140;
        state.slice140 = state.slice89 & (~state.slice140);
        state.slice140 = state.slice85 ^ state.slice140;
        // slice86 is folded here, and later the slice24 block reads it as a mask.
        state.slice86 = state.slice140 ^ state.slice86;
        state.slice140 = state.slice55 & state.slice147;
        state.slice140 = state.slice63 ^ state.slice140;
        state.slice187 = state.slice55 & (~state.slice187);
        state.slice187 = state.slice8 ^ state.slice187;
        state.slice187 = state.slice47 & (~state.slice187);
        state.slice184 = state.slice184 & state.slice55;
        state.slice184 = state.slice182 ^ state.slice184;
        state.slice184 = state.slice47 & (~state.slice184);
        state.slice184 = state.slice140 ^ state.slice184;
        state.slice140 = state.slice183 & state.slice55;
        state.slice140 = state.slice185 ^ state.slice140;
        state.slice140 = state.slice47 & state.slice140;
        state.slice185 = state.slice55 | state.slice63;
        state.slice185 = state.slice95 ^ state.slice185;
        state.slice182 = state.slice55 & (~state.slice95);
        state.slice182 = state.slice155 ^ state.slice182;
        state.slice182 = state.slice47 & state.slice182;
        state.slice182 = state.slice185 ^ state.slice182;
        state.slice186 = state.slice186 & (~state.slice55);
        state.slice186 = state.slice147 ^ state.slice186;
        state.slice180 = state.slice55 & (~state.slice180);
        state.slice180 = state.slice63 ^ state.slice180;
        state.slice187 = state.slice180 ^ state.slice187;
        state.slice187 = state.slice89 & (~state.slice187);
        state.slice187 = state.slice182 ^ state.slice187;
        // Here slice187 is XORed with slice56 rather than with its own earlier value. slice56
        // still holds its incoming value, since slice56 is only overwritten later in the slice117
        // block.
        state.slice187 = state.slice187 ^ state.slice56;
        state.slice178 = state.slice55 & (~state.slice178);
        state.slice178 = state.slice95 ^ state.slice178;
        state.slice58 = state.slice178 ^ state.slice58;
        state.slice18 = state.slice18 & state.slice55;
        state.slice18 = state.slice48 ^ state.slice18;
        state.slice140 = state.slice18 ^ state.slice140;
        state.slice140 = state.slice89 & (~state.slice140);
        state.slice140 = state.slice184 ^ state.slice140;
        state.slice10 = state.slice140 ^ state.slice10;
        state.slice183 = state.slice183 & state.slice55;
        state.slice183 = state.slice181 ^ state.slice183;
        state.slice183 = state.slice47 & (~state.slice183);
        state.slice183 = state.slice186 ^ state.slice183;
        state.slice183 = state.slice89 & state.slice183;
        state.slice183 = state.slice58 ^ state.slice183;
        // slice124 is updated here. Earlier OR/AND-NOT steps with slice124 used the incoming
        // value; the ones in the slice42 and slice26 blocks further down use this new one.
        state.slice124 = state.slice183 ^ state.slice124;
        state.slice96 = state.slice38 & (~state.slice96);
        state.slice96 = state.slice68 ^ state.slice96;
        state.slice96 = state.slice96 & (~state.slice132);
        state.slice68 = state.slice38 & (~state.slice30);
        state.slice68 = state.slice139 ^ state.slice68;
        state.slice68 = state.slice68 & state.slice54;
        state.slice68 = state.slice131 ^ state.slice68;
        state.slice131 = state.slice38 & (~state.slice164);
        state.slice131 = state.slice125 ^ state.slice131;
        state.slice104 = state.slice131 ^ state.slice104;
        state.slice166 = state.slice104 ^ state.slice166;
        state.slice57 = state.slice166 ^ state.slice57;
        // slice129 is updated from the slice57 chain. Every later mask with slice129, such as the
        // slice168, slice74 and slice119 chains, reads this value.
        state.slice129 = state.slice57 ^ state.slice129;
        state.slice125 = state.slice38 & state.slice125;
        state.slice125 = state.slice30 ^ state.slice125;
        state.slice125 = state.slice54 | state.slice125;
        state.slice125 = state.slice3 ^ state.slice125;
        state.slice125 = state.slice125 & (~state.slice76);
        state.slice125 = state.slice68 ^ state.slice125;
        state.slice91 = state.slice125 ^ state.slice91;
        state.slice121 = state.slice91 ^ state.slice121;
        state.slice91 = state.slice121 | state.slice33;
        state.slice125 = state.slice154 & (~state.slice121);
        state.slice66 = state.slice38 & (~state.slice66);
        state.slice66 = state.slice127 ^ state.slice66;
        state.slice128 = state.slice66 ^ state.slice128;
        state.slice128 = state.slice76 | state.slice128;
        state.slice128 = state.slice111 ^ state.slice128;
        state.slice27 = state.slice128 ^ state.slice27;
        // slice61 is updated. The fan of terms below combines it with slice7, slice37, slice31 and
        // slice15, overwriting many scratch fields whose earlier values are no longer needed.
        state.slice61 = state.slice27 ^ state.slice61;
        state.slice27 = state.slice61 & (~state.slice7);
        state.slice128 = state.slice61 & state.slice7;
        state.slice128 = state.slice37 ^ state.slice128;
        state.slice111 = state.slice61 & state.slice137;
        state.slice66 = state.slice61 & state.slice7;
        state.slice66 = state.slice141 ^ state.slice66;
        state.slice127 = state.slice31 & (~state.slice61);
        state.slice68 = state.slice61 & (~state.slice15);
        state.slice3 = state.slice61 & state.slice78;
        state.slice3 = state.slice137 ^ state.slice3;
        state.slice57 = state.slice61 & (~state.slice7);
        state.slice57 = state.slice137 ^ state.slice57;
        state.slice166 = state.slice61 & (~state.slice37);
        state.slice166 = state.slice141 ^ state.slice166;
        state.slice104 = state.slice52 ^ state.slice61;
        state.slice131 = state.slice61 | state.slice31;
        // (slice61 OR slice31) AND NOT slice31 reduces to slice61 AND NOT slice31. Example:
        // slice61=1010 and slice31=0110 give 1110 AND 1001 = 1000.
        state.slice139 = state.slice131 & (~state.slice31);
        state.slice183 = state.slice15 | state.slice131;
        state.slice58 = state.slice131 & (~state.slice15);
        state.slice186 = state.slice61 & state.slice31;
        // slice186 is slice61 AND slice31, so this gives slice31 AND NOT slice61. For slice31=0110
        // and slice61=1010: 0110 AND NOT 0010 = 0100.
        state.slice181 = state.slice31 & (~state.slice186);
        state.slice140 = state.slice181 & (~state.slice15);
        state.slice184 = state.slice15 | state.slice181;
        state.slice18 = state.slice141 ^ state.slice61;
        state.slice48 = state.slice61 & state.slice7;
        state.slice178 = state.slice61 ^ state.slice31;
        state.slice95 = state.slice61 & (~state.slice137);
        state.slice95 = state.slice7 ^ state.slice95;
        // slice52 still holds slice7 AND NOT slice37 from the split above, so this is slice61 AND
        // NOT (slice7 AND NOT slice37).
        state.slice52 = state.slice61 & (~state.slice52);
        state.slice52 = state.slice37 ^ state.slice52;
        state.slice182 = state.slice61 & state.slice78;
        state.slice182 = state.slice7 ^ state.slice182;
        state.slice180 = state.slice61 & (~state.slice31);
        state.slice180 = state.slice180 & (~state.slice15);
        state.slice147 = state.slice61 & state.slice165;
        state.slice147 = state.slice137 ^ state.slice147;
        state.slice185 = state.slice61 & state.slice7;
        state.slice185 = state.slice137 ^ state.slice185;
        // slice137 (slice7 AND slice37) was last read by the slice185 step just above. Only now
        // can it be reused for slice38 AND NOT slice30, XORed with slice113.
        state.slice137 = state.slice38 & (~state.slice30);
        state.slice137 = state.slice113 ^ state.slice137;
        state.slice96 = state.slice137 ^ state.slice96;
        state.slice17 = state.slice96 ^ state.slice17;
        // slice29 is folded from the slice17 chain. The following terms each mask a slice61/slice7
        // combination with slice29 and then slice53, and most end by ANDing NOT into slice45.
        state.slice29 = state.slice17 ^ state.slice29;
        state.slice17 = state.slice29 & (~state.slice7);
        state.slice17 = state.slice128 ^ state.slice17;
        state.slice182 = state.slice182 & (~state.slice29);
        state.slice182 = state.slice18 ^ state.slice182;
        state.slice18 = state.slice111 & (~state.slice29);
        state.slice18 = state.slice37 ^ state.slice18;
        state.slice18 = state.slice18 & (~state.slice53);
        state.slice147 = state.slice147 & (~state.slice29);
        state.slice147 = state.slice48 ^ state.slice147;
        state.slice141 = state.slice141 | state.slice29;
        state.slice141 = state.slice66 ^ state.slice141;
        state.slice141 = state.slice141 & (~state.slice53);
        state.slice66 = state.slice185 & (~state.slice29);
        state.slice66 = state.slice78 ^ state.slice66;
        state.slice66 = state.slice66 & (~state.slice53);
        state.slice78 = state.slice165 & (~state.slice29);
        state.slice78 = state.slice185 ^ state.slice78;
        state.slice78 = state.slice78 & (~state.slice53);
        state.slice78 = state.slice147 ^ state.slice78;
        state.slice78 = state.slice45 & (~state.slice78);
        state.slice147 = state.slice29 & (~state.slice7);
        state.slice147 = state.slice165 ^ state.slice147;
        state.slice165 = state.slice3 & (~state.slice29);
        state.slice165 = state.slice52 ^ state.slice165;
        state.slice66 = state.slice165 ^ state.slice66;
        state.slice66 = state.slice45 & (~state.slice66);
        state.slice165 = state.slice21 & (~state.slice29);
        state.slice52 = state.slice29 | state.slice104;
        state.slice52 = state.slice52 & (~state.slice53);
        state.slice166 = state.slice166 | state.slice29;
        state.slice166 = state.slice57 ^ state.slice166;
        state.slice166 = state.slice53 | state.slice166;
        state.slice166 = state.slice17 ^ state.slice166;
        state.slice78 = state.slice166 ^ state.slice78;
        // slice2 is folded from the slice78 chain. slice78 is then reused for slice29 AND slice27,
        // which relies on slice27 still holding slice61 AND NOT slice7.
        state.slice2 = state.slice78 ^ state.slice2;
        state.slice78 = state.slice29 & state.slice27;
        state.slice78 = state.slice78 & (~state.slice53);
        state.slice78 = state.slice147 ^ state.slice78;
        state.slice78 = state.slice45 & (~state.slice78);
        state.slice147 = state.slice95 & (~state.slice29);
        state.slice147 = state.slice128 ^ state.slice147;
        state.slice52 = state.slice147 ^ state.slice52;
        state.slice66 = state.slice52 ^ state.slice66;
        state.slice159 = state.slice66 ^ state.slice159;
        state.slice111 = state.slice29 & (~state.slice111);
        state.slice111 = state.slice95 ^ state.slice111;
        state.slice18 = state.slice111 ^ state.slice18;
        state.slice104 = state.slice29 & (~state.slice104);
        state.slice104 = state.slice128 ^ state.slice104;
        state.slice141 = state.slice104 ^ state.slice141;
        state.slice141 = state.slice45 & (~state.slice141);
        state.slice141 = state.slice18 ^ state.slice141;
        state.slice4 = state.slice141 ^ state.slice4;
        state.slice27 = state.slice29 & state.slice27;
        state.slice27 = state.slice3 ^ state.slice27;
        state.slice27 = state.slice53 | state.slice27;
        state.slice27 = state.slice182 ^ state.slice27;
        state.slice78 = state.slice27 ^ state.slice78;
        // slice22 is updated. It and slice187 are then split into: slice78 = OR, slice27 = XOR,
        // slice182 = 187 AND NOT 22, slice3 = slice182 OR 22 (which is just the OR), slice141 = 22
        // AND NOT 187, and slice18 and slice104, both equal to AND. For slice187=1 and slice22=0,
        // these give 1, 1, 1, 1, 0, 0, 0.
        state.slice22 = state.slice78 ^ state.slice22;
        state.slice78 = state.slice187 | state.slice22;
        state.slice27 = state.slice187 ^ state.slice22;
        state.slice182 = state.slice187 & (~state.slice22);
        state.slice3 = state.slice182 | state.slice22;
        state.slice141 = state.slice22 & (~state.slice187);
        state.slice18 = state.slice22 & (~state.slice141);
        state.slice104 = state.slice22 & state.slice187;
        state.slice71 = state.slice0 ^ state.slice71;
        state.slice114 = state.slice71 ^ state.slice114;
        state.slice114 = state.slice117 & (~state.slice114);
        state.slice114 = state.slice94 ^ state.slice114;
        state.slice102 = state.slice114 ^ state.slice102;
        // slice44 is folded here and acts as a selector for this block. It keeps the folded value
        // through the slice93 and slice122 steps, after which the slice115 block reuses it as
        // scratch.
        state.slice44 = state.slice102 ^ state.slice44;
        state.slice102 = state.slice44 & (~state.slice132);
        // slice114 and slice102 both receive (slice44 AND NOT slice132) AND NOT slice122, so the
        // next step that reads slice102 sees the same bits as slice114.
        state.slice114 = state.slice102 & (~state.slice122);
        state.slice102 = state.slice102 & (~state.slice122);
        state.slice94 = state.slice132 | state.slice44;
        state.slice71 = state.slice122 | state.slice94;
        // (slice122 OR slice94) XOR slice94 reduces to slice122 AND NOT slice94. Example:
        // slice122=0110 and slice94=1100 give 1110 XOR 1100 = 0010.
        state.slice71 = state.slice94 ^ state.slice71;
        state.slice82 = state.slice71 ^ state.slice82;
        state.slice82 = state.slice36 | state.slice82;
        state.slice71 = state.slice94 & (~state.slice132);
        state.slice71 = state.slice122 | state.slice71;
        state.slice102 = state.slice94 ^ state.slice102;
        state.slice102 = state.slice56 & (~state.slice102);
        state.slice102 = state.slice132 ^ state.slice102;
        state.slice162 = state.slice102 ^ state.slice162;
        state.slice162 = state.slice108 | state.slice162;
        state.slice102 = state.slice132 & (~state.slice44);
        state.slice99 = state.slice102 ^ state.slice99;
        state.slice99 = state.slice56 & state.slice99;
        state.slice82 = state.slice99 ^ state.slice82;
        state.slice82 = state.slice82 & (~state.slice108);
        state.slice99 = state.slice102 & (~state.slice122);
        state.slice99 = state.slice99 & (~state.slice56);
        state.slice99 = state.slice36 | state.slice99;
        state.slice102 = state.slice102 & (~state.slice122);
        state.slice102 = state.slice94 ^ state.slice102;
        state.slice101 = state.slice102 ^ state.slice101;
        state.slice101 = state.slice36 | state.slice101;
        // slice102 becomes slice44 XOR slice132 and must keep that value until the slice122 update
        // below reads it. Nothing writes slice102 in between.
        state.slice102 = state.slice44 ^ state.slice132;
        state.slice0 = state.slice122 | state.slice102;
        state.slice0 = state.slice94 ^ state.slice0;
        state.slice128 = state.slice56 & (~state.slice0);
        state.slice114 = state.slice102 ^ state.slice114;
        state.slice114 = state.slice56 | state.slice114;
        state.slice111 = state.slice44 & state.slice132;
        state.slice72 = state.slice111 ^ state.slice72;
        state.slice72 = state.slice36 | state.slice72;
        state.slice95 = state.slice111 & (~state.slice122);
        state.slice95 = state.slice94 ^ state.slice95;
        state.slice95 = state.slice36 | state.slice95;
        state.slice66 = state.slice122 | state.slice111;
        state.slice66 = state.slice111 ^ state.slice66;
        state.slice163 = state.slice66 ^ state.slice163;
        state.slice163 = state.slice36 | state.slice163;
        state.slice66 = state.slice111 & state.slice56;
        state.slice52 = state.slice122 | state.slice111;
        state.slice52 = state.slice102 ^ state.slice52;
        state.slice66 = state.slice52 ^ state.slice66;
        state.slice99 = state.slice66 ^ state.slice99;
        state.slice66 = state.slice132 & (~state.slice111);
        state.slice52 = state.slice122 | state.slice66;
        state.slice52 = state.slice56 & (~state.slice52);
        state.slice147 = state.slice122 | state.slice66;
        state.slice147 = state.slice94 ^ state.slice147;
        state.slice52 = state.slice147 ^ state.slice52;
        state.slice95 = state.slice52 ^ state.slice95;
        state.slice95 = state.slice95 & (~state.slice108);
        state.slice71 = state.slice66 ^ state.slice71;
        state.slice156 = state.slice71 ^ state.slice156;
        state.slice72 = state.slice156 ^ state.slice72;
        state.slice162 = state.slice72 ^ state.slice162;
        // slice23 is updated, and the terms below combine it with slice61, slice131, slice186,
        // slice178 and slice139. These fields still hold values set in the slice61 fan.
        state.slice23 = state.slice162 ^ state.slice23;
        state.slice162 = state.slice139 ^ state.slice23;
        state.slice72 = state.slice15 | state.slice162;
        state.slice156 = state.slice162 & state.slice15;
        // slice162 XOR (slice162 AND slice15) reduces to slice162 AND NOT slice15.
        state.slice156 = state.slice162 ^ state.slice156;
        state.slice156 = state.slice7 & (~state.slice156);
        state.slice162 = state.slice23 & (~state.slice186);
        state.slice162 = state.slice131 ^ state.slice162;
        state.slice68 = state.slice162 ^ state.slice68;
        state.slice68 = state.slice7 & (~state.slice68);
        state.slice66 = state.slice23 & state.slice178;
        state.slice66 = state.slice131 ^ state.slice66;
        state.slice66 = state.slice15 | state.slice66;
        state.slice52 = state.slice23 & (~state.slice131);
        state.slice52 = state.slice127 ^ state.slice52;
        state.slice72 = state.slice52 ^ state.slice72;
        state.slice72 = state.slice7 & (~state.slice72);
        state.slice52 = state.slice23 & state.slice61;
        state.slice66 = state.slice52 ^ state.slice66;
        state.slice72 = state.slice66 ^ state.slice72;
        state.slice72 = state.slice39 & state.slice72;
        state.slice66 = state.slice23 & (~state.slice186);
        state.slice66 = state.slice127 ^ state.slice66;
        state.slice180 = state.slice66 ^ state.slice180;
        state.slice68 = state.slice180 ^ state.slice68;
        state.slice68 = state.slice39 & state.slice68;
        state.slice180 = state.slice23 & state.slice61;
        state.slice180 = state.slice31 ^ state.slice180;
        state.slice140 = state.slice180 ^ state.slice140;
        state.slice140 = state.slice7 & state.slice140;
        state.slice180 = state.slice23 & (~state.slice131);
        state.slice180 = state.slice139 ^ state.slice180;
        state.slice140 = state.slice180 ^ state.slice140;
        state.slice140 = state.slice39 & (~state.slice140);
        state.slice178 = state.slice23 & (~state.slice178);
        state.slice178 = state.slice186 ^ state.slice178;
        state.slice58 = state.slice178 ^ state.slice58;
        state.slice178 = state.slice23 & state.slice131;
        state.slice178 = state.slice181 ^ state.slice178;
        state.slice184 = state.slice178 ^ state.slice184;
        state.slice184 = state.slice7 & state.slice184;
        // This is the deferred read of slice83 (slice15 OR slice31 from the first group). The
        // result then flows into slice81 and slice140.
        state.slice83 = state.slice178 ^ state.slice83;
        state.slice81 = state.slice83 ^ state.slice81;
        state.slice140 = state.slice81 ^ state.slice140;
        // slice122 here is still its incoming value. It is only replaced by the slice44 step
        // later.
        state.slice140 = state.slice140 ^ state.slice122;
        state.slice81 = state.slice23 & state.slice61;
        // slice61 XOR (slice23 AND slice61) equals slice61 AND NOT slice23.
        state.slice81 = state.slice61 ^ state.slice81;
        state.slice81 = state.slice81 & state.slice15;
        state.slice81 = state.slice7 & (~state.slice81);
        state.slice81 = state.slice58 ^ state.slice81;
        state.slice58 = state.slice23 & (~state.slice131);
        state.slice58 = state.slice131 ^ state.slice58;
        state.slice183 = state.slice58 ^ state.slice183;
        state.slice183 = state.slice7 & state.slice183;
        state.slice183 = state.slice39 & (~state.slice183);
        state.slice183 = state.slice81 ^ state.slice183;
        // slice32 is updated. slice183, slice81 and slice58 all receive slice32 AND NOT slice159,
        // slice131 gets (slice159 OR slice32) XOR slice32 = slice159 AND NOT slice32, and slice83
        // gets slice159 OR slice32.
        state.slice32 = state.slice183 ^ state.slice32;
        state.slice183 = state.slice32 & (~state.slice159);
        state.slice81 = state.slice32 & (~state.slice159);
        state.slice58 = state.slice32 & (~state.slice159);
        state.slice131 = state.slice159 | state.slice32;
        state.slice131 = state.slice32 ^ state.slice131;
        state.slice83 = state.slice159 | state.slice32;
        state.slice178 = state.slice23 & (~state.slice61);
        state.slice178 = state.slice139 ^ state.slice178;
        state.slice139 = state.slice178 ^ state.slice15;
        state.slice184 = state.slice139 ^ state.slice184;
        state.slice68 = state.slice184 ^ state.slice68;
        // slice50 is updated. With slice4 it is split into: slice68 = OR, slice184 = AND, slice139
        // = XOR, slice181 = 4 AND NOT 50, slice186 = 4 AND NOT slice181 (which is the AND),
        // slice180 = 50 AND NOT 4, and slice66 = 4 OR slice180 (which is the OR).
        state.slice50 = state.slice68 ^ state.slice50;
        state.slice68 = state.slice4 | state.slice50;
        state.slice184 = state.slice50 & state.slice4;
        state.slice139 = state.slice50 ^ state.slice4;
        state.slice181 = state.slice4 & (~state.slice50);
        state.slice186 = state.slice4 & (~state.slice181);
        state.slice180 = state.slice50 & (~state.slice4);
        state.slice66 = state.slice4 | state.slice180;
        state.slice178 = state.slice15 | state.slice178;
        state.slice178 = state.slice162 ^ state.slice178;
        state.slice156 = state.slice178 ^ state.slice156;
        state.slice72 = state.slice156 ^ state.slice72;
        state.slice54 = state.slice72 ^ state.slice54;
        state.slice71 = state.slice56 | state.slice71;
        state.slice71 = state.slice0 ^ state.slice71;
        state.slice71 = state.slice71 & (~state.slice36);
        state.slice111 = state.slice56 | state.slice111;
        state.slice163 = state.slice111 ^ state.slice163;
        state.slice163 = state.slice108 | state.slice163;
        state.slice163 = state.slice99 ^ state.slice163;
        // slice117 is updated. It is the main selector for the rest of the method, combined with
        // slice134, slice11, slice161 and slice129.
        state.slice117 = state.slice163 ^ state.slice117;
        state.slice163 = state.slice117 & (~state.slice134);
        state.slice99 = state.slice163 & (~state.slice11);
        state.slice99 = state.slice117 ^ state.slice99;
        state.slice111 = state.slice161 | state.slice99;
        state.slice111 = state.slice117 ^ state.slice111;
        state.slice111 = state.slice41 | state.slice111;
        // slice56 and slice0 both receive slice163 AND NOT slice161. slice0 is then XORed with the
        // slice52 term a few steps later.
        state.slice56 = state.slice163 & (~state.slice161);
        state.slice0 = state.slice163 & (~state.slice161);
        state.slice158 = state.slice117 & (~state.slice158);
        state.slice158 = state.slice1 ^ state.slice158;
        state.slice1 = state.slice129 & state.slice158;
        state.slice72 = state.slice117 | state.slice67;
        state.slice72 = state.slice72 & (~state.slice129);
        state.slice72 = state.slice158 ^ state.slice72;
        state.slice158 = state.slice134 & (~state.slice117);
        state.slice156 = state.slice158 & (~state.slice11);
        state.slice178 = state.slice156 & (~state.slice161);
        state.slice156 = state.slice161 | state.slice156;
        state.slice130 = state.slice117 | state.slice130;
        state.slice130 = state.slice64 ^ state.slice130;
        state.slice1 = state.slice130 ^ state.slice1;
        state.slice130 = state.slice134 | state.slice117;
        state.slice162 = state.slice11 | state.slice130;
        state.slice127 = state.slice161 | state.slice130;
        // (slice161 OR slice130) XOR slice130 equals slice161 AND NOT slice130.
        state.slice127 = state.slice130 ^ state.slice127;
        state.slice52 = state.slice130 & (~state.slice11);
        state.slice52 = state.slice134 ^ state.slice52;
        state.slice0 = state.slice52 ^ state.slice0;
        state.slice0 = state.slice41 | state.slice0;
        state.slice52 = state.slice130 & (~state.slice11);
        state.slice147 = state.slice130 & (~state.slice11);
        state.slice94 = state.slice130 & (~state.slice117);
        state.slice166 = state.slice11 | state.slice94;
        state.slice166 = state.slice163 ^ state.slice166;
        state.slice17 = state.slice130 & (~state.slice11);
        state.slice17 = state.slice161 | state.slice17;
        state.slice168 = state.slice117 & state.slice168;
        state.slice168 = state.slice129 & (~state.slice168);
        state.slice57 = state.slice134 & state.slice117;
        state.slice185 = state.slice57 & (~state.slice11);
        state.slice185 = state.slice117 ^ state.slice185;
        state.slice48 = state.slice161 | state.slice185;
        state.slice185 = state.slice185 & state.slice161;
        state.slice185 = state.slice117 ^ state.slice185;
        state.slice185 = state.slice41 | state.slice185;
        state.slice96 = state.slice117 & (~state.slice57);
        state.slice137 = state.slice11 | state.slice96;
        state.slice137 = state.slice130 ^ state.slice137;
        state.slice156 = state.slice137 ^ state.slice156;
        state.slice111 = state.slice156 ^ state.slice111;
        state.slice147 = state.slice96 ^ state.slice147;
        state.slice73 = state.slice147 ^ state.slice73;
        state.slice73 = state.slice73 & (~state.slice41);
        state.slice73 = state.slice127 ^ state.slice73;
        state.slice73 = state.slice112 & (~state.slice73);
        state.slice178 = state.slice57 ^ state.slice178;
        state.slice127 = state.slice57 & (~state.slice11);
        state.slice127 = state.slice158 ^ state.slice127;
        state.slice158 = state.slice11 | state.slice117;
        state.slice158 = state.slice130 ^ state.slice158;
        state.slice158 = state.slice161 & (~state.slice158);
        state.slice158 = state.slice117 ^ state.slice158;
        state.slice158 = state.slice158 & (~state.slice41);
        state.slice6 = state.slice6 & (~state.slice117);
        state.slice74 = state.slice117 & state.slice74;
        state.slice74 = state.slice98 ^ state.slice74;
        state.slice74 = state.slice129 & state.slice74;
        state.slice74 = state.slice176 ^ state.slice74;
        state.slice74 = state.slice161 | state.slice74;
        state.slice74 = state.slice1 ^ state.slice74;
        // slice42 is updated a second time. Reads of slice42 from here on, including the slice26
        // block at the end, get this value, not the one set near the top.
        state.slice42 = state.slice74 ^ state.slice42;
        state.slice74 = state.slice42 & (~state.slice186);
        state.slice74 = state.slice50 ^ state.slice74;
        state.slice74 = state.slice124 | state.slice74;
        state.slice1 = state.slice42 & (~state.slice180);
        state.slice176 = state.slice134 ^ state.slice117;
        state.slice98 = state.slice176 & (~state.slice11);
        state.slice98 = state.slice57 ^ state.slice98;
        state.slice48 = state.slice98 ^ state.slice48;
        state.slice185 = state.slice48 ^ state.slice185;
        state.slice162 = state.slice176 ^ state.slice162;
        state.slice17 = state.slice162 ^ state.slice17;
        state.slice0 = state.slice17 ^ state.slice0;
        state.slice73 = state.slice0 ^ state.slice73;
        // slice14 is updated. The fan below combines it with slice187, slice22 and the
        // OR/XOR/AND-NOT terms split from them, which must still hold those values.
        state.slice14 = state.slice73 ^ state.slice14;
        state.slice73 = state.slice14 & state.slice187;
        // slice187 XOR (slice14 AND slice187) gives slice187 AND NOT slice14. The similar step for
        // slice48 gives slice187 OR slice14, because there the AND-NOT result never overlaps
        // slice187.
        state.slice73 = state.slice187 ^ state.slice73;
        state.slice0 = state.slice78 ^ state.slice14;
        state.slice17 = state.slice14 & state.slice187;
        state.slice17 = state.slice22 ^ state.slice17;
        state.slice162 = state.slice14 & state.slice141;
        state.slice48 = state.slice14 & (~state.slice187);
        state.slice48 = state.slice187 ^ state.slice48;
        state.slice98 = state.slice14 & state.slice22;
        state.slice98 = state.slice141 ^ state.slice98;
        state.slice57 = state.slice14 & state.slice182;
        state.slice57 = state.slice3 ^ state.slice57;
        state.slice3 = state.slice14 & state.slice3;
        state.slice3 = state.slice104 ^ state.slice3;
        state.slice130 = state.slice14 & (~state.slice27);
        state.slice130 = state.slice141 ^ state.slice130;
        state.slice147 = state.slice14 & (~state.slice187);
        state.slice147 = state.slice22 ^ state.slice147;
        state.slice96 = state.slice14 & (~state.slice187);
        state.slice96 = state.slice182 ^ state.slice96;
        state.slice156 = state.slice14 & state.slice27;
        state.slice156 = state.slice27 ^ state.slice156;
        state.slice137 = state.slice14 & (~state.slice78);
        state.slice137 = state.slice104 ^ state.slice137;
        state.slice104 = state.slice14 & state.slice187;
        state.slice104 = state.slice182 ^ state.slice104;
        state.slice182 = state.slice176 & (~state.slice11);
        state.slice182 = state.slice163 ^ state.slice182;
        state.slice56 = state.slice182 ^ state.slice56;
        state.slice56 = state.slice56 & (~state.slice41);
        state.slice56 = state.slice112 & (~state.slice56);
        state.slice182 = state.slice161 | state.slice176;
        state.slice182 = state.slice99 ^ state.slice182;
        state.slice182 = state.slice182 & (~state.slice41);
        state.slice182 = state.slice178 ^ state.slice182;
        state.slice182 = state.slice112 & state.slice182;
        state.slice182 = state.slice111 ^ state.slice182;
        state.slice105 = state.slice182 ^ state.slice105;
        state.slice52 = state.slice176 ^ state.slice52;
        state.slice52 = state.slice161 | state.slice52;
        state.slice52 = state.slice166 ^ state.slice52;
        state.slice158 = state.slice52 ^ state.slice158;
        state.slice56 = state.slice158 ^ state.slice56;
        state.slice36 = state.slice56 ^ state.slice36;
        state.slice172 = state.slice172 & (~state.slice117);
        state.slice93 = state.slice117 & state.slice93;
        state.slice93 = state.slice129 & state.slice93;
        state.slice119 = state.slice117 & (~state.slice119);
        state.slice119 = state.slice177 ^ state.slice119;
        state.slice119 = state.slice129 & state.slice119;
        state.slice119 = state.slice6 ^ state.slice119;
        state.slice119 = state.slice161 | state.slice119;
        state.slice173 = state.slice117 & state.slice173;
        state.slice173 = state.slice97 ^ state.slice173;
        state.slice173 = state.slice129 & state.slice173;
        state.slice173 = state.slice172 ^ state.slice173;
        state.slice173 = state.slice161 | state.slice173;
        state.slice173 = state.slice72 ^ state.slice173;
        // Second update of slice38. Terms already built from the earlier slice38 are not
        // recomputed.
        state.slice38 = state.slice173 ^ state.slice38;
        state.slice173 = state.slice161 | state.slice117;
        state.slice173 = state.slice127 ^ state.slice173;
        state.slice173 = state.slice41 | state.slice173;
        state.slice174 = state.slice117 & (~state.slice174);
        state.slice174 = state.slice60 ^ state.slice174;
        state.slice60 = state.slice11 | state.slice117;
        state.slice60 = state.slice161 | state.slice60;
        state.slice60 = state.slice94 ^ state.slice60;
        state.slice173 = state.slice60 ^ state.slice173;
        state.slice173 = state.slice112 & (~state.slice173);
        state.slice173 = state.slice185 ^ state.slice173;
        // slice76 is updated. With slice32 and slice159 it builds slice185 and then slice173,
        // which both equal slice159 OR slice32 OR slice76. slice173 is then XORed with slice76 on
        // the next line.
        state.slice76 = state.slice173 ^ state.slice76;
        state.slice173 = state.slice32 | state.slice76;
        state.slice185 = state.slice159 | state.slice173;
        state.slice173 = state.slice159 | state.slice173;
        state.slice173 = state.slice76 ^ state.slice173;
        state.slice60 = state.slice76 ^ state.slice32;
        state.slice94 = state.slice159 | state.slice60;
        state.slice127 = state.slice60 & (~state.slice159);
        state.slice72 = state.slice60 ^ state.slice159;
        state.slice172 = state.slice32 & (~state.slice76);
        state.slice97 = state.slice32 & (~state.slice172);
        state.slice97 = state.slice159 | state.slice97;
        state.slice97 = state.slice172 ^ state.slice97;
        state.slice183 = state.slice172 ^ state.slice183;
        state.slice127 = state.slice172 ^ state.slice127;
        state.slice6 = state.slice76 & state.slice32;
        state.slice6 = state.slice6 ^ state.slice159;
        state.slice177 = state.slice76 & (~state.slice32);
        state.slice56 = state.slice32 | state.slice177;
        state.slice94 = state.slice56 ^ state.slice94;
        state.slice56 = state.slice56 & (~state.slice159);
        state.slice56 = state.slice76 ^ state.slice56;
        state.slice158 = state.slice159 | state.slice177;
        state.slice158 = state.slice60 ^ state.slice158;
        state.slice60 = state.slice177 & (~state.slice159);
        state.slice58 = state.slice177 ^ state.slice58;
        state.slice171 = state.slice117 & (~state.slice171);
        state.slice171 = state.slice154 ^ state.slice171;
        state.slice171 = state.slice129 & (~state.slice171);
        state.slice171 = state.slice174 ^ state.slice171;
        state.slice119 = state.slice171 ^ state.slice119;
        // slice24 is updated. The early slice145 fold used the old value; this block uses the new
        // one, together with slice86 as a mask.
        state.slice24 = state.slice119 ^ state.slice24;
        state.slice173 = state.slice173 & (~state.slice24);
        state.slice173 = state.slice72 ^ state.slice173;
        state.slice119 = state.slice131 & state.slice24;
        state.slice119 = state.slice83 ^ state.slice119;
        state.slice119 = state.slice86 & (~state.slice119);
        state.slice56 = state.slice24 | state.slice56;
        state.slice81 = state.slice24 & (~state.slice81);
        state.slice81 = state.slice94 ^ state.slice81;
        state.slice131 = state.slice131 & state.slice24;
        state.slice131 = state.slice185 ^ state.slice131;
        state.slice119 = state.slice131 ^ state.slice119;
        state.slice131 = state.slice172 & (~state.slice24);
        // slice172 XOR (slice172 AND NOT slice24) reduces to slice172 AND slice24.
        state.slice131 = state.slice172 ^ state.slice131;
        state.slice131 = state.slice86 & (~state.slice131);
        state.slice131 = state.slice81 ^ state.slice131;
        state.slice158 = state.slice24 & (~state.slice158);
        state.slice158 = state.slice72 ^ state.slice158;
        state.slice83 = state.slice24 & (~state.slice83);
        state.slice83 = state.slice127 ^ state.slice83;
        state.slice83 = state.slice86 & (~state.slice83);
        state.slice83 = state.slice56 ^ state.slice83;
        state.slice172 = state.slice24 & (~state.slice172);
        state.slice172 = state.slice76 ^ state.slice172;
        state.slice172 = state.slice86 & (~state.slice172);
        state.slice172 = state.slice173 ^ state.slice172;
        state.slice97 = state.slice97 ^ state.slice24;
        state.slice173 = state.slice24 & (~state.slice6);
        state.slice173 = state.slice76 ^ state.slice173;
        state.slice173 = state.slice173 & state.slice86;
        state.slice173 = state.slice97 ^ state.slice173;
        state.slice6 = state.slice24 | state.slice6;
        state.slice6 = state.slice72 ^ state.slice6;
        state.slice6 = state.slice86 & (~state.slice6);
        state.slice72 = state.slice32 | state.slice24;
        state.slice58 = state.slice58 & state.slice24;
        state.slice58 = state.slice183 ^ state.slice58;
        state.slice58 = state.slice86 & (~state.slice58);
        state.slice58 = state.slice158 ^ state.slice58;
        state.slice158 = state.slice24 & (~state.slice32);
        state.slice60 = state.slice60 & state.slice24;
        state.slice60 = state.slice32 ^ state.slice60;
        state.slice6 = state.slice60 ^ state.slice6;
        state.slice60 = state.slice24 & (~state.slice32);
        state.slice175 = state.slice117 & state.slice175;
        state.slice175 = state.slice136 ^ state.slice175;
        state.slice93 = state.slice175 ^ state.slice93;
        state.slice93 = state.slice93 & (~state.slice161);
        state.slice64 = state.slice117 & (~state.slice64);
        state.slice64 = state.slice167 ^ state.slice64;
        state.slice168 = state.slice64 ^ state.slice168;
        state.slice93 = state.slice168 ^ state.slice93;
        // slice44 still holds the value folded in the slice44 block. It is XORed into slice93 and
        // then used once more for slice122 before being reused as scratch.
        state.slice93 = state.slice93 ^ state.slice44;
        state.slice122 = state.slice44 & (~state.slice122);
        state.slice122 = state.slice102 ^ state.slice122;
        state.slice114 = state.slice122 ^ state.slice114;
        state.slice71 = state.slice114 ^ state.slice71;
        state.slice95 = state.slice71 ^ state.slice95;
        // slice115 is updated. The block below splits it and slice9 with slice134 and slice63.
        // Several fields, such as slice95 and slice71, get different intermediates on nearly every
        // line.
        state.slice115 = state.slice95 ^ state.slice115;
        state.slice95 = state.slice9 & (~state.slice115);
        state.slice71 = state.slice134 & state.slice95;
        state.slice114 = state.slice115 & state.slice9;
        state.slice102 = state.slice134 & state.slice114;
        state.slice102 = state.slice95 ^ state.slice102;
        state.slice102 = state.slice63 | state.slice102;
        state.slice95 = state.slice9 | state.slice115;
        state.slice95 = state.slice134 & (~state.slice95);
        state.slice95 = state.slice95 & state.slice63;
        state.slice95 = state.slice100 ^ state.slice95;
        state.slice100 = state.slice115 & (~state.slice9);
        state.slice44 = state.slice134 & state.slice100;
        // slice100 XOR (slice134 AND slice100) equals slice100 AND NOT slice134.
        state.slice44 = state.slice100 ^ state.slice44;
        state.slice44 = state.slice44 & state.slice63;
        state.slice71 = state.slice100 ^ state.slice71;
        state.slice168 = state.slice63 | state.slice71;
        state.slice71 = state.slice71 & state.slice63;
        state.slice100 = state.slice9 | state.slice100;
        state.slice64 = state.slice134 & state.slice100;
        state.slice64 = state.slice114 ^ state.slice64;
        state.slice71 = state.slice64 ^ state.slice71;
        state.slice100 = state.slice100 ^ state.slice134;
        state.slice100 = state.slice63 & state.slice100;
        state.slice100 = state.slice142 ^ state.slice100;
        state.slice100 = state.slice89 & (~state.slice100);
        state.slice142 = state.slice115 & (~state.slice63);
        state.slice142 = state.slice148 ^ state.slice142;
        state.slice142 = state.slice89 & (~state.slice142);
        state.slice142 = state.slice71 ^ state.slice142;
        state.slice142 = state.slice142 & (~state.slice112);
        state.slice71 = state.slice115 ^ state.slice9;
        state.slice144 = state.slice71 ^ state.slice144;
        state.slice144 = state.slice89 & state.slice144;
        state.slice144 = state.slice95 ^ state.slice144;
        state.slice95 = state.slice134 & (~state.slice71);
        state.slice95 = state.slice9 ^ state.slice95;
        state.slice148 = state.slice63 | state.slice95;
        state.slice95 = state.slice63 | state.slice95;
        state.slice64 = state.slice134 & (~state.slice71);
        state.slice64 = state.slice115 ^ state.slice64;
        state.slice95 = state.slice64 ^ state.slice95;
        state.slice95 = state.slice89 & (~state.slice95);
        state.slice95 = state.slice168 ^ state.slice95;
        state.slice95 = state.slice95 & (~state.slice112);
        state.slice168 = state.slice134 & (~state.slice71);
        state.slice168 = state.slice63 | state.slice168;
        state.slice114 = state.slice134 & (~state.slice115);
        state.slice114 = state.slice71 ^ state.slice114;
        state.slice114 = state.slice114 ^ state.slice63;
        state.slice138 = state.slice115 ^ state.slice138;
        state.slice102 = state.slice138 ^ state.slice102;
        state.slice19 = state.slice102 ^ state.slice19;
        state.slice95 = state.slice19 ^ state.slice95;
        // slice30 is updated, and the next step immediately clears from slice17 every bit set in
        // the new slice30.
        state.slice30 = state.slice95 ^ state.slice30;
        state.slice17 = state.slice17 & (~state.slice30);
        state.slice95 = state.slice89 & state.slice138;
        state.slice95 = state.slice114 ^ state.slice95;
        state.slice142 = state.slice95 ^ state.slice142;
        // slice40 is updated. It is then split with slice24 and slice32 into a fan of terms
        // (slice142, slice95, slice114, slice167, slice56 and others), with slice32 as the masking
        // field.
        state.slice40 = state.slice142 ^ state.slice40;
        state.slice142 = state.slice40 ^ state.slice24;
        state.slice95 = state.slice32 | state.slice40;
        state.slice95 = state.slice142 ^ state.slice95;
        state.slice114 = state.slice40 & (~state.slice24);
        state.slice19 = state.slice114 & (~state.slice32);
        state.slice102 = state.slice114 & (~state.slice32);
        state.slice167 = state.slice24 | state.slice114;
        state.slice175 = state.slice167 & (~state.slice32);
        state.slice136 = state.slice167 & (~state.slice32);
        state.slice136 = state.slice24 ^ state.slice136;
        state.slice60 = state.slice114 ^ state.slice60;
        state.slice183 = state.slice114 & (~state.slice32);
        state.slice183 = state.slice24 ^ state.slice183;
        state.slice97 = state.slice40 | state.slice24;
        state.slice72 = state.slice97 ^ state.slice72;
        state.slice97 = state.slice40 & (~state.slice32);
        state.slice56 = state.slice24 & (~state.slice40);
        state.slice102 = state.slice56 ^ state.slice102;
        state.slice127 = state.slice24 & (~state.slice56);
        state.slice175 = state.slice127 ^ state.slice175;
        state.slice81 = state.slice32 | state.slice127;
        state.slice81 = state.slice56 ^ state.slice81;
        state.slice185 = state.slice56 & (~state.slice32);
        state.slice185 = state.slice167 ^ state.slice185;
        state.slice167 = state.slice56 ^ state.slice32;
        state.slice94 = state.slice40 & (~state.slice32);
        // slice40 XOR (slice40 AND NOT slice32) reduces to slice40 AND slice32.
        state.slice94 = state.slice40 ^ state.slice94;
        state.slice171 = state.slice40 & state.slice24;
        state.slice171 = state.slice171 & (~state.slice32);
        state.slice171 = state.slice127 ^ state.slice171;
        state.slice148 = state.slice138 ^ state.slice148;
        state.slice148 = state.slice89 & state.slice148;
        state.slice168 = state.slice138 ^ state.slice168;
        state.slice148 = state.slice168 ^ state.slice148;
        state.slice148 = state.slice148 | state.slice112;
        state.slice148 = state.slice144 ^ state.slice148;
        state.slice12 = state.slice148 ^ state.slice12;
        state.slice148 = state.slice134 & state.slice115;
        state.slice148 = state.slice71 ^ state.slice148;
        state.slice71 = state.slice63 & state.slice148;
        state.slice71 = state.slice138 ^ state.slice71;
        state.slice100 = state.slice71 ^ state.slice100;
        state.slice148 = state.slice63 & (~state.slice148);
        state.slice148 = state.slice64 ^ state.slice148;
        state.slice148 = state.slice89 & state.slice148;
        state.slice148 = state.slice44 ^ state.slice148;
        state.slice148 = state.slice112 | state.slice148;
        state.slice148 = state.slice100 ^ state.slice148;
        // slice26 is updated. The rest of the method masks it with slice4, slice180, slice181,
        // slice139 and slice50, which still hold the values split from slice50 and slice4, and
        // with the updated slice42.
        state.slice26 = state.slice148 ^ state.slice26;
        state.slice148 = state.slice26 & state.slice4;
        state.slice148 = state.slice4 ^ state.slice148;
        state.slice148 = state.slice42 & (~state.slice148);
        state.slice100 = state.slice26 & state.slice180;
        state.slice100 = state.slice4 ^ state.slice100;
        // slice44 and slice100 both get slice42 AND NOT (slice4 XOR (slice26 AND slice180)).
        state.slice44 = state.slice42 & (~state.slice100);
        state.slice100 = state.slice42 & (~state.slice100);
        state.slice64 = state.slice4 ^ state.slice26;
        state.slice64 = state.slice42 & (~state.slice64);
        state.slice71 = state.slice26 & state.slice139;
        state.slice71 = state.slice139 ^ state.slice71;
        state.slice138 = state.slice42 & (~state.slice26);
        state.slice144 = state.slice26 & state.slice4;
        state.slice144 = state.slice186 ^ state.slice144;
        state.slice144 = state.slice42 & (~state.slice144);
        state.slice168 = state.slice26 & (~state.slice180);
        state.slice168 = state.slice181 ^ state.slice168;
        state.slice138 = state.slice168 ^ state.slice138;
        state.slice148 = state.slice168 ^ state.slice148;
        state.slice148 = state.slice148 & (~state.slice124);
        state.slice168 = state.slice26 & (~state.slice4);
        state.slice168 = state.slice181 ^ state.slice168;
        state.slice168 = state.slice42 & state.slice168;
        state.slice127 = state.slice26 & state.slice181;
        state.slice127 = state.slice181 ^ state.slice127;
        state.slice174 = state.slice26 & (~state.slice181);
        state.slice174 = state.slice50 ^ state.slice174;
        state.slice64 = state.slice174 ^ state.slice64;
        state.slice64 = state.slice64 & (~state.slice124);
        state.slice68 = state.slice26 & (~state.slice68);
        state.slice68 = state.slice68 & (~state.slice42);
        state.slice68 = state.slice124 | state.slice68;
        state.slice68 = state.slice138 ^ state.slice68;
        state.slice138 = state.slice26 & state.slice50;
        state.slice138 = state.slice186 ^ state.slice138;
        state.slice138 = state.slice42 & (~state.slice138);
        state.slice174 = state.slice26 & state.slice4;
        state.slice174 = state.slice42 & (~state.slice174);
        state.slice174 = state.slice71 ^ state.slice174;
        state.slice174 = state.slice174 & (~state.slice124);
        state.slice177 = state.slice26 & (~state.slice181);
        state.slice177 = state.slice4 ^ state.slice177;
        // Last two steps: slice1 (slice42 AND NOT slice180) gets the slice177 term, and slice74
        // gets the new slice1. Both are folded, so their values depend on what they held before.
        state.slice1 = state.slice177 ^ state.slice1;
        state.slice74 = state.slice1 ^ state.slice74;

    }
}
