/*
 * Applies one fixed boolean circuit to the words held in a shared BitsliceState, updating them in
 * place through a single permute call. Every step is a bitwise AND, OR, XOR or AND-NOT of two
 * state words, so each bit position is computed independently of the others and no carry or shift
 * moves data between lanes. The circuit alternates between two kinds of step. Some build
 * temporaries from a few selector words, and others XOR-fold a result into a longer-lived word,
 * which then serves as a selector for the next group. Temporaries are stored back into state
 * fields and reused later under the same names, so the order of the statements is part of the
 * computation.
 */
package unnamed;

final class StateRound implements BlockTransform
    {
        /**
         * Held by reference, not copied, so each permute call reads and overwrites the caller's
         * BitsliceState object, and any other holder of that object sees the changed words
         * afterwards.
         */
        private final BitsliceState state;

        StateRound(BitsliceState sb)
        {
            // sb must be non-null. Nothing checks it here, and the first statement of permute
            // dereferences state, which would throw NullPointerException.
            state = sb;
        }

        // One fixed bitsliced round of AND/OR/XOR mixing over the shared state words; the buffers are not touched.
        @Override
        public final void permute(byte[] input, byte[] output)
        {
            // Recomputes x67 from its own previous value as ((x67 & ~x34) ^ x139 | x105) ^ x69.
            // For one bit lane with x67=1, x34=0, x139=1, x105=0, x69=1: 1&1=1, 1^1=0, 0|0=0,
            // 0^1=1. x34 is read here before its update further down, so this line sees the
            // incoming x34.
            state.x67 = (state.x67& ~(state.x34));
            state.x67 = (state.x139^(state.x67));
            state.x67 = (state.x105|(state.x67));
            state.x67 = (state.x69^(state.x67));
            // x64 is folded with the new x67, and x45 is then folded with the already-updated x64.
            // Swapping these two lines would give x45 a different value.
            state.x64 = (state.x67^(state.x64));
            state.x45 = (state.x64^(state.x45));
            // Same shape as the x67 chain above: x114 = (((x2 | x114) ^ x94) | x34) ^ x152. The
            // result feeds x96, which x10 then masks before it is XOR-folded into x43.
            state.x114 = (state.x2|(state.x114));
            state.x114 = (state.x94^(state.x114));
            state.x114 = (state.x114|(state.x34));
            state.x114 = (state.x152^(state.x114));
            state.x96 = (state.x114^(state.x96));
            state.x96 = (state.x10&(state.x96));
            state.x96 = (state.x141^(state.x96));
            state.x43 = (state.x96^(state.x43));
            // x78 is XORed with x116 only to pass it into x30. Two lines later x78 is overwritten
            // as a plain temporary. From here to its own update further down, x30 acts as one of
            // the main selector words.
            state.x78 = (state.x116^(state.x78));
            state.x30 = (state.x78^(state.x30));
            state.x78 = (state.x30&(state.x0));
            state.x116 = (state.x62& ~(state.x78));
            state.x96 = (state.x62&(state.x78));
            state.x141 = (state.x62&(state.x78));
            state.x141 = (state.x54& ~(state.x141));
            state.x114 = (state.x54&(state.x78));
            state.x152 = (state.x0& ~(state.x78));
            state.x94 = (state.x62& ~(state.x152));
            state.x64 = (state.x62& ~(state.x152));
            state.x64 = (state.x30^(state.x64));
            state.x67 = (state.x62& ~(state.x152));
            state.x67 = (state.x78^(state.x67));
            state.x67 = (state.x67|(state.x54));
            state.x152 = (state.x62& ~(state.x152));
            state.x69 = (state.x30|(state.x160));
            state.x69 = (state.x163^(state.x69));
            state.x69 = (state.x69^(state.x38));
            state.x139 = (state.x108& ~(state.x30));
            state.x139 = (state.x139&(state.x38));
            state.x139 = (state.x163^(state.x139));
            state.x139 = (state.x139& ~(state.x6));
            state.x139 = (state.x69^(state.x139));
            state.x69 = (state.x160& ~(state.x30));
            state.x69 = (state.x59^(state.x69));
            state.x69 = (state.x69&(state.x38));
            state.x97 = (state.x30|(state.x0));
            // x87 = x97 ^ (x62 & ~x97). The two operands never share a set bit, so the XOR equals
            // x97 | x62. For x97=0, x62=1: 0 ^ (1 & 1) = 1.
            state.x87 = (state.x62& ~(state.x97));
            state.x87 = (state.x97^(state.x87));
            state.x87 = (state.x54& ~(state.x87));
            state.x111 = (state.x62&(state.x97));
            state.x111 = (state.x30^(state.x111));
            state.x114 = (state.x111^(state.x114));
            state.x114 = (state.x38|(state.x114));
            state.x111 = (state.x54&(state.x111));
            state.x162 = (state.x97|(state.x54));
            state.x116 = (state.x97^(state.x116));
            state.x97 = (state.x116^(state.x54));
            state.x18 = (state.x30& ~(state.x0));
            state.x152 = (state.x18^(state.x152));
            state.x152 = (state.x152& ~(state.x54));
            state.x152 = (state.x153^(state.x152));
            state.x130 = (state.x18^(state.x62));
            state.x111 = (state.x130^(state.x111));
            state.x130 = (state.x18& ~(state.x54));
            state.x130 = (state.x116^(state.x130));
            state.x130 = (state.x38|(state.x130));
            state.x96 = (state.x18^(state.x96));
            state.x116 = (state.x62&(state.x18));
            state.x116 = (state.x78^(state.x116));
            state.x116 = (state.x54& ~(state.x116));
            state.x116 = (state.x96^(state.x116));
            state.x116 = (state.x116& ~(state.x38));
            state.x116 = (state.x97^(state.x116));
            state.x18 = (state.x62&(state.x18));
            state.x97 = (state.x30^(state.x0));
            state.x18 = (state.x97^(state.x18));
            state.x67 = (state.x18^(state.x67));
            state.x67 = (state.x67& ~(state.x38));
            state.x96 = (state.x62&(state.x97));
            state.x96 = (state.x78^(state.x96));
            state.x99 = (state.x62& ~(state.x97));
            state.x99 = (state.x78^(state.x99));
            state.x78 = (state.x60& ~(state.x30));
            state.x78 = (state.x60^(state.x78));
            state.x78 = (state.x78&(state.x38));
            state.x78 = (state.x30^(state.x78));
            state.x78 = (state.x78& ~(state.x6));
            state.x78 = (state.x30^(state.x78));
            state.x78 = (state.x14& ~(state.x78));
            state.x147 = (state.x0& ~(state.x30));
            state.x144 = (state.x62&(state.x147));
            state.x66 = (state.x54& ~(state.x144));
            state.x66 = (state.x64^(state.x66));
            state.x66 = (state.x38|(state.x66));
            state.x66 = (state.x111^(state.x66));
            state.x144 = (state.x54&(state.x144));
            state.x144 = (state.x99^(state.x144));
            state.x99 = (state.x62&(state.x147));
            state.x99 = (state.x97^(state.x99));
            state.x141 = (state.x99^(state.x141));
            state.x141 = (state.x38|(state.x141));
            state.x99 = (state.x62&(state.x147));
            state.x99 = (state.x147^(state.x99));
            state.x99 = (state.x54&(state.x99));
            state.x99 = (state.x18^(state.x99));
            state.x130 = (state.x99^(state.x130));
            // x46 gates the term that is XORed into x66. The combined value then becomes x130, and
            // x130 is XOR-folded into x121. The next three lines already read the updated x121,
            // and x76 keeps only the bits where x121 is 0.
            state.x130 = (state.x46&(state.x130));
            state.x130 = (state.x66^(state.x130));
            state.x121 = (state.x130^(state.x121));
            state.x161 = (state.x121|(state.x161));
            state.x76 = (state.x76& ~(state.x121));
            state.x130 = (state.x121|(state.x157));
            state.x66 = (state.x54&(state.x147));
            state.x66 = (state.x153^(state.x66));
            state.x66 = (state.x66& ~(state.x38));
            state.x66 = (state.x144^(state.x66));
            state.x66 = (state.x46& ~(state.x66));
            state.x66 = (state.x116^(state.x66));
            state.x9 = (state.x66^(state.x9));
            state.x66 = (state.x9&(state.x134));
            state.x116 = (state.x66& ~(state.x115));
            state.x144 = (state.x66& ~(state.x115));
            state.x137 = (state.x66^(state.x137));
            state.x66 = (state.x9& ~(state.x134));
            state.x153 = (state.x66& ~(state.x115));
            state.x153 = (state.x66^(state.x153));
            state.x99 = (state.x66^(state.x115));
            state.x18 = (state.x89& ~(state.x99));
            state.x97 = (state.x89&(state.x99));
            state.x97 = (state.x137^(state.x97));
            state.x66 = (state.x66&(state.x89));
            state.x66 = (state.x153^(state.x66));
            state.x153 = (state.x134^(state.x9));
            state.x137 = (state.x153& ~(state.x89));
            state.x151 = (state.x153^(state.x151));
            state.x111 = (state.x89&(state.x151));
            state.x64 = (state.x89& ~(state.x151));
            state.x64 = (state.x9^(state.x64));
            state.x74 = (state.x134|(state.x9));
            state.x124 = (state.x74& ~(state.x9));
            state.x143 = (state.x89|(state.x124));
            state.x143 = (state.x99^(state.x143));
            state.x164 = (state.x124^(state.x164));
            state.x124 = (state.x164&(state.x89));
            state.x124 = (state.x9^(state.x124));
            state.x164 = (state.x164&(state.x89));
            state.x116 = (state.x74^(state.x116));
            state.x164 = (state.x116^(state.x164));
            state.x86 = (state.x74^(state.x86));
            state.x86 = (state.x86& ~(state.x89));
            state.x116 = (state.x9& ~(state.x115));
            state.x116 = (state.x134^(state.x116));
            state.x116 = (state.x116& ~(state.x89));
            state.x116 = (state.x151^(state.x116));
            state.x151 = (state.x134& ~(state.x9));
            state.x144 = (state.x151^(state.x144));
            state.x18 = (state.x144^(state.x18));
            state.x144 = (state.x151& ~(state.x115));
            state.x144 = (state.x74^(state.x144));
            state.x111 = (state.x144^(state.x111));
            state.x137 = (state.x144^(state.x137));
            state.x151 = (state.x151& ~(state.x115));
            state.x151 = (state.x9^(state.x151));
            state.x158 = (state.x151^(state.x158));
            state.x151 = (state.x9^(state.x115));
            state.x151 = (state.x89|(state.x151));
            state.x151 = (state.x153^(state.x151));
            state.x94 = (state.x147^(state.x94));
            state.x94 = (state.x54&(state.x94));
            state.x94 = (state.x96^(state.x94));
            state.x67 = (state.x94^(state.x67));
            state.x94 = (state.x126^(state.x30));
            state.x94 = (state.x94& ~(state.x38));
            state.x94 = (state.x126^(state.x94));
            state.x94 = (state.x6|(state.x94));
            state.x126 = (state.x60& ~(state.x30));
            state.x65 = (state.x126^(state.x65));
            state.x65 = (state.x6|(state.x65));
            state.x96 = (state.x126&(state.x38));
            state.x96 = (state.x163^(state.x96));
            state.x96 = (state.x6|(state.x96));
            state.x96 = (state.x126^(state.x96));
            state.x96 = (state.x14&(state.x96));
            state.x96 = (state.x139^(state.x96));
            state.x96 = (state.x96^(state.x33));
            state.x164 = (state.x164& ~(state.x96));
            state.x164 = (state.x137^(state.x164));
            state.x137 = (state.x96& ~(state.x41));
            state.x139 = (state.x57&(state.x137));
            state.x137 = (state.x137^(state.x57));
            state.x13 = (state.x137^(state.x13));
            state.x158 = (state.x158|(state.x96));
            state.x137 = (state.x41|(state.x96));
            state.x126 = (state.x57& ~(state.x137));
            state.x126 = (state.x96^(state.x126));
            state.x126 = (state.x126&(state.x3));
            state.x163 = (state.x57&(state.x137));
            state.x147 = (state.x57& ~(state.x137));
            state.x153 = (state.x3& ~(state.x147));
            state.x153 = (state.x128^(state.x153));
            state.x128 = (state.x137& ~(state.x96));
            state.x144 = (state.x137^(state.x57));
            state.x74 = (state.x3|(state.x144));
            state.x131 = (state.x137^(state.x131));
            state.x126 = (state.x131^(state.x126));
            state.x131 = (state.x96&(state.x41));
            state.x99 = (state.x3|(state.x131));
            state.x100 = (state.x131^(state.x57));
            state.x100 = (state.x100^(state.x3));
            state.x138 = (state.x96& ~(state.x131));
            state.x139 = (state.x138^(state.x139));
            state.x72 = (state.x138^(state.x72));
            state.x72 = (state.x3|(state.x72));
            state.x72 = (state.x57^(state.x72));
            state.x150 = (state.x138^(state.x150));
            state.x138 = (state.x3& ~(state.x150));
            state.x106 = (state.x41^(state.x96));
            state.x163 = (state.x106^(state.x163));
            state.x163 = (state.x3|(state.x163));
            state.x155 = (state.x57&(state.x106));
            state.x155 = (state.x131^(state.x155));
            state.x155 = (state.x155& ~(state.x3));
            state.x155 = (state.x150^(state.x155));
            state.x150 = (state.x57&(state.x106));
            state.x150 = (state.x128^(state.x150));
            state.x150 = (state.x3& ~(state.x150));
            state.x106 = (state.x57& ~(state.x106));
            state.x106 = (state.x137^(state.x106));
            state.x106 = (state.x3|(state.x106));
            state.x106 = (state.x147^(state.x106));
            // x79 absorbs x96, and the updated x79 is then folded into both x163 and x127. These
            // two later reads depend on this line coming first.
            state.x79 = (state.x96^(state.x79));
            state.x163 = (state.x79^(state.x163));
            state.x127 = (state.x79^(state.x127));
            state.x124 = (state.x96|(state.x124));
            state.x124 = (state.x66^(state.x124));
            state.x66 = (state.x3& ~(state.x96));
            state.x66 = (state.x139^(state.x66));
            state.x18 = (state.x18& ~(state.x96));
            state.x18 = (state.x97^(state.x18));
            state.x64 = (state.x64& ~(state.x96));
            state.x64 = (state.x151^(state.x64));
            state.x151 = (state.x57& ~(state.x96));
            state.x151 = (state.x96^(state.x151));
            state.x150 = (state.x151^(state.x150));
            state.x151 = (state.x3|(state.x151));
            state.x111 = (state.x111& ~(state.x96));
            state.x111 = (state.x116^(state.x111));
            state.x86 = (state.x96|(state.x86));
            state.x86 = (state.x143^(state.x86));
            state.x143 = (state.x75& ~(state.x30));
            state.x143 = (state.x59^(state.x143));
            state.x59 = (state.x143&(state.x38));
            state.x71 = (state.x143^(state.x71));
            state.x143 = (state.x108& ~(state.x30));
            state.x143 = (state.x160^(state.x143));
            state.x59 = (state.x143^(state.x59));
            state.x59 = (state.x6|(state.x59));
            state.x75 = (state.x75& ~(state.x30));
            state.x75 = (state.x108^(state.x75));
            state.x75 = (state.x75&(state.x38));
            state.x160 = (state.x30^(state.x62));
            state.x162 = (state.x160^(state.x162));
            state.x141 = (state.x162^(state.x141));
            state.x87 = (state.x160^(state.x87));
            state.x114 = (state.x87^(state.x114));
            state.x114 = (state.x46& ~(state.x114));
            state.x114 = (state.x67^(state.x114));
            state.x11 = (state.x114^(state.x11));
            state.x114 = (state.x30|(state.x60));
            state.x114 = (state.x92^(state.x114));
            state.x69 = (state.x114^(state.x69));
            state.x75 = (state.x114^(state.x75));
            state.x59 = (state.x75^(state.x59));
            state.x75 = (state.x30|(state.x60));
            state.x75 = (state.x22^(state.x75));
            state.x75 = (state.x75& ~(state.x38));
            state.x75 = (state.x6|(state.x75));
            state.x75 = (state.x69^(state.x75));
            state.x75 = (state.x14& ~(state.x75));
            state.x69 = (state.x30|(state.x108));
            state.x69 = (state.x38&(state.x69));
            state.x69 = (state.x143^(state.x69));
            state.x94 = (state.x69^(state.x94));
            state.x78 = (state.x94^(state.x78));
            state.x29 = (state.x78^(state.x29));
            state.x78 = (state.x45^(state.x29));
            state.x95 = (state.x29|(state.x95));
            state.x95 = (state.x73^(state.x95));
            state.x73 = (state.x95& ~(state.x121));
            state.x95 = (state.x121& ~(state.x95));
            state.x113 = (state.x113& ~(state.x29));
            state.x113 = (state.x110^(state.x113));
            state.x73 = (state.x113^(state.x73));
            state.x34 = (state.x73^(state.x34));
            state.x95 = (state.x113^(state.x95));
            state.x149 = (state.x95^(state.x149));
            state.x145 = (state.x145& ~(state.x29));
            state.x145 = (state.x85^(state.x145));
            state.x85 = (state.x145& ~(state.x121));
            state.x145 = (state.x121& ~(state.x145));
            state.x95 = (state.x45& ~(state.x29));
            state.x113 = (state.x95& ~(state.x37));
            state.x73 = (state.x95& ~(state.x37));
            state.x110 = (state.x45&(state.x29));
            state.x94 = (state.x29& ~(state.x110));
            state.x69 = (state.x37|(state.x94));
            state.x143 = (state.x29|(state.x45));
            state.x143 = (state.x143& ~(state.x29));
            state.x107 = (state.x29|(state.x107));
            state.x107 = (state.x120^(state.x107));
            state.x85 = (state.x107^(state.x85));
            state.x62 = (state.x85^(state.x62));
            state.x145 = (state.x107^(state.x145));
            state.x52 = (state.x145^(state.x52));
            state.x145 = (state.x29& ~(state.x45));
            state.x122 = (state.x30^(state.x122));
            state.x68 = (state.x122^(state.x68));
            state.x68 = (state.x68& ~(state.x38));
            state.x68 = (state.x152^(state.x68));
            state.x68 = (state.x46&(state.x68));
            state.x68 = (state.x141^(state.x68));
            state.x61 = (state.x68^(state.x61));
            state.x68 = (state.x31|(state.x61));
            state.x141 = (state.x15& ~(state.x61));
            state.x152 = (state.x15& ~(state.x61));
            state.x122 = (state.x15&(state.x61));
            state.x122 = (state.x31& ~(state.x122));
            state.x133 = (state.x61^(state.x133));
            state.x107 = (state.x61& ~(state.x23));
            state.x85 = (state.x15&(state.x107));
            state.x120 = (state.x61& ~(state.x107));
            state.x114 = (state.x31& ~(state.x120));
            state.x92 = (state.x15& ~(state.x107));
            state.x92 = (state.x107^(state.x92));
            state.x67 = (state.x61&(state.x23));
            state.x87 = (state.x67^(state.x15));
            state.x68 = (state.x87^(state.x68));
            state.x87 = (state.x87&(state.x31));
            state.x160 = (state.x15&(state.x61));
            state.x162 = (state.x15& ~(state.x61));
            state.x162 = (state.x162&(state.x31));
            state.x162 = (state.x140^(state.x162));
            state.x162 = (state.x7& ~(state.x162));
            state.x140 = (state.x15& ~(state.x61));
            state.x140 = (state.x107^(state.x140));
            state.x107 = (state.x15&(state.x61));
            state.x107 = (state.x67^(state.x107));
            state.x116 = (state.x107&(state.x31));
            state.x97 = (state.x107& ~(state.x31));
            state.x97 = (state.x107^(state.x97));
            state.x97 = (state.x7&(state.x97));
            state.x97 = (state.x39|(state.x97));
            state.x107 = (state.x15&(state.x61));
            state.x139 = (state.x15& ~(state.x61));
            state.x139 = (state.x67^(state.x139));
            state.x139 = (state.x139&(state.x31));
            state.x139 = (state.x133^(state.x139));
            state.x139 = (state.x7&(state.x139));
            state.x133 = (state.x23^(state.x61));
            state.x107 = (state.x133^(state.x107));
            state.x107 = (state.x107& ~(state.x31));
            state.x107 = (state.x140^(state.x107));
            state.x67 = (state.x15& ~(state.x133));
            state.x67 = (state.x67&(state.x31));
            state.x141 = (state.x133^(state.x141));
            state.x116 = (state.x141^(state.x116));
            state.x116 = (state.x7&(state.x116));
            state.x116 = (state.x68^(state.x116));
            state.x87 = (state.x133^(state.x87));
            state.x136 = (state.x87^(state.x136));
            state.x87 = (state.x61& ~(state.x110));
            state.x133 = (state.x23& ~(state.x61));
            state.x68 = (state.x31& ~(state.x133));
            state.x68 = (state.x140^(state.x68));
            state.x68 = (state.x7&(state.x68));
            state.x152 = (state.x133^(state.x152));
            state.x140 = (state.x31& ~(state.x152));
            state.x140 = (state.x120^(state.x140));
            state.x68 = (state.x140^(state.x68));
            state.x68 = (state.x68& ~(state.x39));
            state.x68 = (state.x116^(state.x68));
            state.x50 = (state.x68^(state.x50));
            state.x152 = (state.x31& ~(state.x152));
            state.x152 = (state.x92^(state.x152));
            state.x162 = (state.x152^(state.x162));
            state.x152 = (state.x133|(state.x61));
            state.x160 = (state.x152^(state.x160));
            state.x122 = (state.x160^(state.x122));
            state.x122 = (state.x7&(state.x122));
            state.x122 = (state.x114^(state.x122));
            state.x122 = (state.x122|(state.x39));
            state.x122 = (state.x136^(state.x122));
            state.x122 = (state.x122^(state.x28));
            state.x85 = (state.x152^(state.x85));
            state.x67 = (state.x85^(state.x67));
            state.x139 = (state.x67^(state.x139));
            state.x139 = (state.x139& ~(state.x39));
            state.x139 = (state.x162^(state.x139));
            state.x54 = (state.x139^(state.x54));
            state.x139 = (state.x15&(state.x133));
            state.x139 = (state.x133^(state.x139));
            state.x139 = (state.x7& ~(state.x139));
            state.x139 = (state.x107^(state.x139));
            state.x97 = (state.x139^(state.x97));
            state.x32 = (state.x97^(state.x32));
            // Same select-by-x38, masked-by-x6 pattern as the earlier x78 and x94 chains, here
            // applied to x108 and x60. The result reaches x55 through x75. x48 and x91 are then
            // masked by the new x55.
            state.x108 = (state.x108& ~(state.x30));
            state.x108 = (state.x60^(state.x108));
            state.x108 = (state.x108&(state.x38));
            state.x108 = (state.x6|(state.x108));
            state.x108 = (state.x71^(state.x108));
            state.x75 = (state.x108^(state.x75));
            state.x55 = (state.x75^(state.x55));
            state.x48 = (state.x48& ~(state.x55));
            state.x91 = (state.x55& ~(state.x91));
            state.x75 = (state.x30|(state.x60));
            state.x75 = (state.x38& ~(state.x75));
            state.x65 = (state.x75^(state.x65));
            state.x65 = (state.x14&(state.x65));
            state.x65 = (state.x59^(state.x65));
            state.x51 = (state.x65^(state.x51));
            state.x142 = (state.x51^(state.x142));
            state.x65 = (state.x5|(state.x51));
            state.x59 = (state.x27|(state.x65));
            state.x59 = (state.x121|(state.x59));
            state.x65 = (state.x27|(state.x65));
            state.x75 = (state.x51& ~(state.x5));
            state.x108 = (state.x75& ~(state.x27));
            state.x71 = (state.x75& ~(state.x121));
            state.x97 = (state.x75^(state.x27));
            state.x97 = (state.x97^(state.x121));
            state.x139 = (state.x51& ~(state.x75));
            state.x107 = (state.x121|(state.x139));
            state.x107 = (state.x51^(state.x107));
            state.x133 = (state.x139^(state.x27));
            state.x133 = (state.x133& ~(state.x121));
            state.x133 = (state.x157^(state.x133));
            state.x65 = (state.x139^(state.x65));
            state.x65 = (state.x65& ~(state.x121));
            state.x65 = (state.x51^(state.x65));
            state.x139 = (state.x75& ~(state.x27));
            state.x157 = (state.x27|(state.x75));
            state.x76 = (state.x157^(state.x76));
            state.x157 = (state.x51& ~(state.x27));
            state.x162 = (state.x51&(state.x5));
            state.x67 = (state.x5^(state.x51));
            state.x85 = (state.x67& ~(state.x27));
            state.x85 = (state.x162^(state.x85));
            state.x161 = (state.x85^(state.x161));
            state.x85 = (state.x67& ~(state.x27));
            state.x85 = (state.x75^(state.x85));
            state.x157 = (state.x67^(state.x157));
            state.x157 = (state.x121|(state.x157));
            state.x75 = (state.x5& ~(state.x51));
            state.x162 = (state.x27|(state.x75));
            state.x162 = (state.x67^(state.x162));
            state.x157 = (state.x162^(state.x157));
            state.x162 = (state.x27|(state.x75));
            state.x162 = (state.x5^(state.x162));
            state.x152 = (state.x121|(state.x162));
            state.x71 = (state.x162^(state.x71));
            state.x162 = (state.x75|(state.x51));
            state.x136 = (state.x162& ~(state.x27));
            state.x130 = (state.x136^(state.x130));
            state.x59 = (state.x136^(state.x59));
            state.x136 = (state.x162& ~(state.x27));
            state.x136 = (state.x51^(state.x136));
            state.x152 = (state.x136^(state.x152));
            state.x136 = (state.x162& ~(state.x27));
            state.x136 = (state.x67^(state.x136));
            state.x136 = (state.x121|(state.x136));
            state.x139 = (state.x162^(state.x139));
            state.x136 = (state.x139^(state.x136));
            state.x139 = (state.x75& ~(state.x27));
            state.x139 = (state.x67^(state.x139));
            state.x139 = (state.x121|(state.x139));
            state.x139 = (state.x142^(state.x139));
            state.x108 = (state.x75^(state.x108));
            state.x108 = (state.x108^(state.x121));
            state.x1 = (state.x17& ~(state.x1));
            state.x25 = (state.x1& ~(state.x25));
            state.x25 = (state.x33& ~(state.x25));
            state.x80 = (state.x25^(state.x80));
            state.x80 = (state.x80|(state.x63));
            state.x80 = (state.x103^(state.x80));
            state.x12 = (state.x80^(state.x12));
            state.x80 = (state.x12& ~(state.x101));
            state.x80 = (state.x80& ~(state.x36));
            state.x103 = (state.x12&(state.x4));
            state.x103 = (state.x20^(state.x103));
            state.x25 = (state.x4^(state.x12));
            // x33 = x112 ^ (x12 & ~x112), which equals x12 | x112 because the two operands never
            // share a set bit. The result is then ORed with x36.
            state.x33 = (state.x12& ~(state.x112));
            state.x33 = (state.x112^(state.x33));
            state.x33 = (state.x33|(state.x36));
            state.x1 = (state.x12&(state.x4));
            state.x1 = (state.x70^(state.x1));
            state.x70 = (state.x12& ~(state.x146));
            state.x70 = (state.x112^(state.x70));
            state.x17 = (state.x70|(state.x36));
            state.x17 = (state.x25^(state.x17));
            state.x70 = (state.x70|(state.x36));
            state.x70 = (state.x1^(state.x70));
            state.x70 = (state.x28|(state.x70));
            state.x1 = (state.x12& ~(state.x20));
            state.x1 = (state.x98^(state.x1));
            state.x33 = (state.x1^(state.x33));
            state.x104 = (state.x12&(state.x104));
            state.x104 = (state.x36|(state.x104));
            state.x1 = (state.x12& ~(state.x4));
            state.x1 = (state.x146^(state.x1));
            state.x104 = (state.x1^(state.x104));
            state.x70 = (state.x104^(state.x70));
            state.x129 = (state.x12& ~(state.x129));
            state.x129 = (state.x101^(state.x129));
            state.x80 = (state.x129^(state.x80));
            state.x129 = (state.x12& ~(state.x146));
            state.x129 = (state.x129& ~(state.x36));
            state.x129 = (state.x103^(state.x129));
            state.x129 = (state.x129& ~(state.x28));
            state.x129 = (state.x17^(state.x129));
            state.x146 = (state.x12&(state.x146));
            state.x146 = (state.x112^(state.x146));
            state.x77 = (state.x146^(state.x77));
            state.x77 = (state.x28|(state.x77));
            state.x77 = (state.x33^(state.x77));
            state.x33 = (state.x58& ~(state.x77));
            state.x33 = (state.x70^(state.x33));
            state.x63 = (state.x33^(state.x63));
            state.x33 = (state.x31& ~(state.x63));
            state.x112 = (state.x39& ~(state.x33));
            state.x17 = (state.x33^(state.x39));
            state.x17 = (state.x17& ~(state.x55));
            state.x103 = (state.x39&(state.x33));
            state.x103 = (state.x103& ~(state.x55));
            state.x103 = (state.x33^(state.x103));
            state.x101 = (state.x31& ~(state.x33));
            state.x104 = (state.x39& ~(state.x101));
            state.x104 = (state.x101^(state.x104));
            state.x101 = (state.x39& ~(state.x101));
            state.x101 = (state.x55|(state.x101));
            state.x1 = (state.x39& ~(state.x33));
            state.x98 = (state.x63^(state.x31));
            state.x25 = (state.x39&(state.x98));
            state.x25 = (state.x33^(state.x25));
            state.x142 = (state.x39&(state.x98));
            state.x67 = (state.x98^(state.x39));
            state.x67 = (state.x67& ~(state.x55));
            state.x112 = (state.x98^(state.x112));
            state.x101 = (state.x112^(state.x101));
            state.x98 = (state.x39& ~(state.x98));
            state.x98 = (state.x33^(state.x98));
            state.x48 = (state.x98^(state.x48));
            state.x48 = (state.x47& ~(state.x48));
            state.x98 = (state.x63&(state.x31));
            state.x98 = (state.x39&(state.x98));
            state.x98 = (state.x31^(state.x98));
            state.x98 = (state.x55|(state.x98));
            state.x33 = (state.x39& ~(state.x63));
            state.x98 = (state.x33^(state.x98));
            state.x124 = (state.x63& ~(state.x124));
            state.x124 = (state.x64^(state.x124));
            state.x12 = (state.x124^(state.x12));
            state.x164 = (state.x164& ~(state.x63));
            state.x164 = (state.x86^(state.x164));
            state.x30 = (state.x164^(state.x30));
            state.x164 = (state.x63|(state.x31));
            state.x118 = (state.x164^(state.x118));
            state.x124 = (state.x55& ~(state.x118));
            state.x124 = (state.x104^(state.x124));
            state.x124 = (state.x47& ~(state.x124));
            state.x118 = (state.x55|(state.x118));
            state.x64 = (state.x55& ~(state.x164));
            state.x64 = (state.x112^(state.x64));
            state.x64 = (state.x47&(state.x64));
            state.x112 = (state.x39&(state.x63));
            state.x111 = (state.x63& ~(state.x111));
            state.x111 = (state.x86^(state.x111));
            state.x26 = (state.x111^(state.x26));
            state.x111 = (state.x50&(state.x26));
            state.x86 = (state.x34^(state.x26));
            state.x33 = (state.x34&(state.x26));
            state.x162 = (state.x34& ~(state.x26));
            state.x114 = (state.x26|(state.x162));
            state.x160 = (state.x26& ~(state.x34));
            state.x92 = (state.x26|(state.x34));
            state.x68 = (state.x39& ~(state.x63));
            state.x68 = (state.x63^(state.x68));
            state.x116 = (state.x68& ~(state.x55));
            state.x158 = (state.x63&(state.x158));
            state.x158 = (state.x18^(state.x158));
            state.x40 = (state.x158^(state.x40));
            state.x123 = (state.x63^(state.x123));
            state.x91 = (state.x123^(state.x91));
            state.x67 = (state.x123^(state.x67));
            state.x67 = (state.x47&(state.x67));
            state.x67 = (state.x91^(state.x67));
            state.x91 = (state.x63& ~(state.x31));
            state.x142 = (state.x91^(state.x142));
            state.x17 = (state.x142^(state.x17));
            state.x48 = (state.x17^(state.x48));
            state.x125 = (state.x91^(state.x125));
            state.x125 = (state.x125& ~(state.x55));
            state.x125 = (state.x25^(state.x125));
            state.x125 = (state.x47&(state.x125));
            state.x125 = (state.x103^(state.x125));
            state.x125 = (state.x89|(state.x125));
            state.x112 = (state.x91^(state.x112));
            state.x112 = (state.x47& ~(state.x112));
            state.x112 = (state.x101^(state.x112));
            state.x125 = (state.x112^(state.x125));
            state.x8 = (state.x125^(state.x8));
            state.x125 = (state.x39&(state.x91));
            state.x125 = (state.x91^(state.x125));
            state.x125 = (state.x125& ~(state.x55));
            state.x125 = (state.x164^(state.x125));
            state.x124 = (state.x125^(state.x124));
            state.x124 = (state.x124& ~(state.x89));
            state.x124 = (state.x48^(state.x124));
            state.x124 = (state.x124^(state.x58));
            state.x1 = (state.x91^(state.x1));
            state.x116 = (state.x1^(state.x116));
            state.x64 = (state.x116^(state.x64));
            state.x91 = (state.x31|(state.x91));
            state.x116 = (state.x91^(state.x39));
            state.x116 = (state.x116& ~(state.x55));
            state.x116 = (state.x68^(state.x116));
            state.x116 = (state.x47& ~(state.x116));
            state.x116 = (state.x98^(state.x116));
            state.x116 = (state.x89|(state.x116));
            state.x116 = (state.x67^(state.x116));
            state.x60 = (state.x116^(state.x60));
            state.x116 = (state.x30|(state.x60));
            state.x116 = (state.x60^(state.x116));
            state.x67 = (state.x60& ~(state.x30));
            state.x98 = (state.x60& ~(state.x122));
            state.x68 = (state.x60& ~(state.x30));
            state.x1 = (state.x30|(state.x60));
            state.x48 = (state.x60& ~(state.x30));
            state.x91 = (state.x39&(state.x91));
            state.x91 = (state.x164^(state.x91));
            state.x118 = (state.x91^(state.x118));
            state.x118 = (state.x47&(state.x118));
            state.x91 = (state.x55|(state.x91));
            state.x91 = (state.x104^(state.x91));
            state.x118 = (state.x91^(state.x118));
            state.x118 = (state.x118& ~(state.x89));
            state.x118 = (state.x64^(state.x118));
            state.x10 = (state.x118^(state.x10));
            state.x77 = (state.x77& ~(state.x58));
            state.x77 = (state.x70^(state.x77));
            state.x53 = (state.x77^(state.x53));
            state.x77 = (state.x29^(state.x53));
            state.x77 = (state.x77& ~(state.x37));
            state.x70 = (state.x53&(state.x110));
            state.x70 = (state.x70& ~(state.x37));
            state.x118 = (state.x53&(state.x145));
            state.x118 = (state.x78^(state.x118));
            state.x118 = (state.x118& ~(state.x37));
            state.x64 = (state.x53&(state.x78));
            state.x64 = (state.x78^(state.x64));
            state.x91 = (state.x53& ~(state.x29));
            state.x91 = (state.x91&(state.x37));
            state.x104 = (state.x53& ~(state.x45));
            state.x113 = (state.x104^(state.x113));
            state.x113 = (state.x61&(state.x113));
            state.x104 = (state.x53& ~(state.x45));
            state.x104 = (state.x94^(state.x104));
            state.x118 = (state.x104^(state.x118));
            state.x113 = (state.x118^(state.x113));
            state.x113 = (state.x113|(state.x7));
            state.x118 = (state.x95^(state.x53));
            state.x118 = (state.x118^(state.x37));
            state.x104 = (state.x53& ~(state.x29));
            state.x104 = (state.x29^(state.x104));
            state.x164 = (state.x104& ~(state.x37));
            state.x164 = (state.x78^(state.x164));
            state.x104 = (state.x37|(state.x104));
            state.x104 = (state.x53^(state.x104));
            state.x104 = (state.x61&(state.x104));
            state.x104 = (state.x164^(state.x104));
            state.x113 = (state.x104^(state.x113));
            state.x2 = (state.x113^(state.x2));
            state.x113 = (state.x2& ~(state.x149));
            state.x104 = (state.x2& ~(state.x149));
            state.x164 = (state.x162&(state.x2));
            state.x164 = (state.x10|(state.x164));
            state.x125 = (state.x2& ~(state.x149));
            state.x125 = (state.x2^(state.x125));
            state.x112 = (state.x86& ~(state.x2));
            state.x101 = (state.x2& ~(state.x160));
            state.x101 = (state.x101& ~(state.x10));
            state.x103 = (state.x53& ~(state.x29));
            state.x103 = (state.x110^(state.x103));
            state.x73 = (state.x103^(state.x73));
            state.x73 = (state.x61&(state.x73));
            state.x103 = (state.x53&(state.x110));
            state.x103 = (state.x78^(state.x103));
            state.x25 = (state.x53&(state.x45));
            state.x91 = (state.x25^(state.x91));
            state.x91 = (state.x61&(state.x91));
            state.x91 = (state.x70^(state.x91));
            state.x91 = (state.x7|(state.x91));
            state.x25 = (state.x37|(state.x25));
            state.x25 = (state.x64^(state.x25));
            state.x73 = (state.x25^(state.x73));
            state.x95 = (state.x53&(state.x95));
            state.x95 = (state.x29^(state.x95));
            state.x69 = (state.x95^(state.x69));
            state.x69 = (state.x61& ~(state.x69));
            state.x145 = (state.x145^(state.x53));
            state.x95 = (state.x53& ~(state.x110));
            state.x95 = (state.x143^(state.x95));
            state.x95 = (state.x37& ~(state.x95));
            state.x95 = (state.x103^(state.x95));
            state.x87 = (state.x95^(state.x87));
            state.x91 = (state.x87^(state.x91));
            state.x4 = (state.x91^(state.x4));
            state.x91 = (state.x12&(state.x4));
            state.x87 = (state.x4&(state.x26));
            state.x95 = (state.x50&(state.x87));
            state.x111 = (state.x87^(state.x111));
            state.x143 = (state.x4& ~(state.x26));
            state.x25 = (state.x4& ~(state.x143));
            state.x64 = (state.x50& ~(state.x25));
            state.x70 = (state.x50& ~(state.x143));
            state.x17 = (state.x50&(state.x143));
            state.x142 = (state.x50&(state.x143));
            state.x123 = (state.x50&(state.x143));
            state.x123 = (state.x26^(state.x123));
            state.x95 = (state.x143^(state.x95));
            state.x158 = (state.x50&(state.x143));
            state.x143 = (state.x50& ~(state.x143));
            state.x143 = (state.x26^(state.x143));
            state.x18 = (state.x50& ~(state.x4));
            state.x18 = (state.x4^(state.x18));
            state.x140 = (state.x26^(state.x4));
            state.x70 = (state.x140^(state.x70));
            state.x120 = (state.x50& ~(state.x140));
            state.x120 = (state.x87^(state.x120));
            state.x87 = (state.x50&(state.x140));
            state.x87 = (state.x25^(state.x87));
            state.x25 = (state.x26|(state.x4));
            state.x158 = (state.x25^(state.x158));
            state.x64 = (state.x25^(state.x64));
            state.x141 = (state.x50& ~(state.x4));
            state.x141 = (state.x140^(state.x141));
            state.x79 = (state.x50& ~(state.x4));
            state.x79 = (state.x25^(state.x79));
            state.x25 = (state.x26& ~(state.x4));
            state.x147 = (state.x50&(state.x25));
            state.x142 = (state.x25^(state.x142));
            state.x137 = (state.x25|(state.x4));
            state.x128 = (state.x50&(state.x137));
            state.x128 = (state.x140^(state.x128));
            state.x131 = (state.x50&(state.x137));
            state.x131 = (state.x26^(state.x131));
            state.x154 = (state.x53& ~(state.x94));
            state.x154 = (state.x78^(state.x154));
            state.x154 = (state.x37|(state.x154));
            state.x154 = (state.x103^(state.x154));
            state.x69 = (state.x154^(state.x69));
            state.x69 = (state.x69& ~(state.x7));
            state.x69 = (state.x73^(state.x69));
            state.x16 = (state.x69^(state.x16));
            state.x69 = (state.x16& ~(state.x32));
            state.x69 = (state.x32^(state.x69));
            state.x73 = (state.x16& ~(state.x32));
            state.x154 = (state.x32^(state.x16));
            state.x103 = (state.x16&(state.x32));
            state.x94 = (state.x53& ~(state.x94));
            state.x94 = (state.x110^(state.x94));
            state.x77 = (state.x94^(state.x77));
            state.x94 = (state.x61& ~(state.x77));
            state.x94 = (state.x118^(state.x94));
            state.x77 = (state.x61&(state.x77));
            state.x118 = (state.x45^(state.x53));
            state.x118 = (state.x118& ~(state.x37));
            state.x118 = (state.x145^(state.x118));
            state.x77 = (state.x118^(state.x77));
            state.x77 = (state.x77& ~(state.x7));
            state.x77 = (state.x94^(state.x77));
            state.x22 = (state.x77^(state.x22));
            state.x77 = (state.x60|(state.x22));
            state.x48 = (state.x77^(state.x48));
            state.x94 = (state.x77& ~(state.x60));
            state.x94 = (state.x30|(state.x94));
            state.x118 = (state.x22&(state.x60));
            state.x145 = (state.x30|(state.x118));
            state.x145 = (state.x77^(state.x145));
            state.x110 = (state.x30|(state.x118));
            state.x78 = (state.x60& ~(state.x118));
            state.x132 = (state.x78^(state.x30));
            state.x68 = (state.x22^(state.x68));
            state.x82 = (state.x22^(state.x60));
            state.x81 = (state.x30|(state.x82));
            state.x81 = (state.x118^(state.x81));
            state.x102 = (state.x82& ~(state.x30));
            state.x102 = (state.x77^(state.x102));
            state.x77 = (state.x22& ~(state.x60));
            state.x110 = (state.x77^(state.x110));
            state.x56 = (state.x77& ~(state.x30));
            state.x56 = (state.x60^(state.x56));
            state.x119 = (state.x77& ~(state.x30));
            state.x77 = (state.x77& ~(state.x30));
            state.x77 = (state.x82^(state.x77));
            state.x88 = (state.x146^(state.x88));
            state.x88 = (state.x28|(state.x88));
            state.x88 = (state.x80^(state.x88));
            state.x80 = (state.x58& ~(state.x88));
            state.x80 = (state.x129^(state.x80));
            state.x49 = (state.x80^(state.x49));
            state.x138 = (state.x49|(state.x138));
            state.x138 = (state.x99^(state.x138));
            state.x138 = (state.x134|(state.x138));
            state.x72 = (state.x49|(state.x72));
            state.x72 = (state.x127^(state.x72));
            state.x150 = (state.x49|(state.x150));
            state.x150 = (state.x66^(state.x150));
            state.x150 = (state.x150& ~(state.x134));
            state.x144 = (state.x144& ~(state.x49));
            state.x144 = (state.x100^(state.x144));
            state.x74 = (state.x49|(state.x74));
            state.x74 = (state.x106^(state.x74));
            state.x74 = (state.x134|(state.x74));
            state.x74 = (state.x144^(state.x74));
            state.x14 = (state.x74^(state.x14));
            state.x74 = (state.x14|(state.x30));
            state.x144 = (state.x1& ~(state.x14));
            state.x155 = (state.x49|(state.x155));
            state.x155 = (state.x163^(state.x155));
            state.x138 = (state.x155^(state.x138));
            state.x0 = (state.x138^(state.x0));
            state.x138 = (state.x32& ~(state.x0));
            state.x138 = (state.x8& ~(state.x138));
            state.x155 = (state.x54& ~(state.x0));
            state.x163 = (state.x54& ~(state.x0));
            state.x106 = (state.x54&(state.x0));
            state.x100 = (state.x54&(state.x0));
            state.x100 = (state.x30& ~(state.x100));
            state.x66 = (state.x54& ~(state.x0));
            state.x73 = (state.x0&(state.x73));
            state.x154 = (state.x154& ~(state.x0));
            state.x127 = (state.x54& ~(state.x0));
            state.x127 = (state.x127&(state.x30));
            state.x99 = (state.x54& ~(state.x0));
            state.x13 = (state.x13& ~(state.x49));
            state.x13 = (state.x153^(state.x13));
            state.x13 = (state.x134|(state.x13));
            state.x13 = (state.x72^(state.x13));
            state.x36 = (state.x13^(state.x36));
            state.x151 = (state.x151& ~(state.x49));
            state.x151 = (state.x126^(state.x151));
            state.x150 = (state.x151^(state.x150));
            state.x105 = (state.x150^(state.x105));
            state.x150 = (state.x105&(state.x160));
            state.x150 = (state.x150& ~(state.x2));
            state.x151 = (state.x160^(state.x105));
            state.x151 = (state.x2|(state.x151));
            state.x126 = (state.x105&(state.x34));
            state.x126 = (state.x33^(state.x126));
            state.x33 = (state.x126& ~(state.x2));
            state.x13 = (state.x105&(state.x114));
            state.x13 = (state.x2|(state.x13));
            state.x72 = (state.x105& ~(state.x92));
            state.x72 = (state.x86^(state.x72));
            state.x112 = (state.x72^(state.x112));
            state.x112 = (state.x112& ~(state.x10));
            state.x112 = (state.x150^(state.x112));
            state.x150 = (state.x105& ~(state.x34));
            state.x150 = (state.x86^(state.x150));
            state.x13 = (state.x150^(state.x13));
            state.x150 = (state.x105&(state.x34));
            state.x150 = (state.x34^(state.x150));
            state.x150 = (state.x2|(state.x150));
            state.x162 = (state.x105&(state.x162));
            state.x151 = (state.x162^(state.x151));
            state.x151 = (state.x151|(state.x10));
            state.x162 = (state.x105&(state.x34));
            state.x162 = (state.x160^(state.x162));
            state.x162 = (state.x162& ~(state.x2));
            state.x162 = (state.x126^(state.x162));
            state.x162 = (state.x162& ~(state.x10));
            state.x162 = (state.x13^(state.x162));
            state.x13 = (state.x2|(state.x105));
            state.x13 = (state.x10&(state.x13));
            state.x126 = (state.x105& ~(state.x86));
            state.x126 = (state.x34^(state.x126));
            state.x153 = (state.x2|(state.x126));
            state.x80 = (state.x105& ~(state.x34));
            state.x80 = (state.x2|(state.x80));
            state.x80 = (state.x126^(state.x80));
            state.x92 = (state.x105& ~(state.x92));
            state.x92 = (state.x160^(state.x92));
            state.x126 = (state.x105&(state.x160));
            state.x126 = (state.x26^(state.x126));
            state.x126 = (state.x2|(state.x126));
            state.x126 = (state.x72^(state.x126));
            state.x101 = (state.x126^(state.x101));
            state.x126 = (state.x105& ~(state.x26));
            state.x126 = (state.x86^(state.x126));
            state.x150 = (state.x126^(state.x150));
            state.x13 = (state.x150^(state.x13));
            state.x150 = (state.x10|(state.x150));
            state.x150 = (state.x80^(state.x150));
            state.x33 = (state.x126^(state.x33));
            state.x33 = (state.x33|(state.x10));
            state.x33 = (state.x92^(state.x33));
            state.x92 = (state.x105& ~(state.x160));
            state.x92 = (state.x34^(state.x92));
            state.x92 = (state.x92& ~(state.x2));
            state.x151 = (state.x92^(state.x151));
            state.x114 = (state.x105&(state.x114));
            state.x114 = (state.x160^(state.x114));
            state.x153 = (state.x114^(state.x153));
            state.x164 = (state.x153^(state.x164));
            state.x58 = (state.x88& ~(state.x58));
            state.x58 = (state.x129^(state.x58));
            state.x35 = (state.x58^(state.x35));
            state.x161 = (state.x35|(state.x161));
            state.x161 = (state.x133^(state.x161));
            state.x161 = (state.x161&(state.x43));
            state.x65 = (state.x65& ~(state.x35));
            state.x65 = (state.x108^(state.x65));
            state.x75 = (state.x35|(state.x75));
            state.x75 = (state.x97^(state.x75));
            state.x97 = (state.x19& ~(state.x35));
            state.x108 = (state.x19& ~(state.x97));
            state.x133 = (state.x3|(state.x108));
            state.x58 = (state.x27|(state.x108));
            state.x108 = (state.x27|(state.x108));
            state.x108 = (state.x57&(state.x108));
            state.x129 = (state.x97& ~(state.x27));
            state.x129 = (state.x97^(state.x129));
            state.x129 = (state.x57&(state.x129));
            state.x157 = (state.x157& ~(state.x35));
            state.x157 = (state.x152^(state.x157));
            state.x161 = (state.x157^(state.x161));
            state.x6 = (state.x161^(state.x6));
            state.x161 = (state.x6|(state.x122));
            state.x161 = (state.x122^(state.x161));
            state.x157 = (state.x161&(state.x60));
            state.x161 = (state.x161&(state.x60));
            state.x152 = (state.x60& ~(state.x6));
            state.x152 = (state.x52& ~(state.x152));
            state.x88 = (state.x6|(state.x122));
            state.x153 = (state.x88& ~(state.x60));
            state.x88 = (state.x60|(state.x88));
            state.x114 = (state.x35^(state.x27));
            state.x114 = (state.x57&(state.x114));
            state.x160 = (state.x35& ~(state.x27));
            state.x160 = (state.x19^(state.x160));
            state.x160 = (state.x57& ~(state.x160));
            state.x160 = (state.x19^(state.x160));
            state.x160 = (state.x3|(state.x160));
            state.x160 = (state.x129^(state.x160));
            state.x160 = (state.x160& ~(state.x11));
            state.x130 = (state.x35|(state.x130));
            state.x130 = (state.x59^(state.x130));
            state.x130 = (state.x43& ~(state.x130));
            state.x130 = (state.x65^(state.x130));
            // x135 absorbs x130. x39, x45, x134 and x33 (through x43) then each receive a result
            // masked by the new x135. Those fields were read earlier in this call with their old
            // values.
            state.x135 = (state.x130^(state.x135));
            state.x151 = (state.x151& ~(state.x135));
            state.x151 = (state.x13^(state.x151));
            state.x39 = (state.x151^(state.x39));
            state.x101 = (state.x101& ~(state.x135));
            state.x101 = (state.x164^(state.x101));
            state.x45 = (state.x101^(state.x45));
            state.x101 = (state.x2& ~(state.x135));
            state.x112 = (state.x135|(state.x112));
            state.x112 = (state.x162^(state.x112));
            state.x134 = (state.x112^(state.x134));
            state.x33 = (state.x135|(state.x33));
            state.x33 = (state.x150^(state.x33));
            state.x33 = (state.x33^(state.x43));
            state.x125 = (state.x125& ~(state.x135));
            state.x76 = (state.x35|(state.x76));
            state.x76 = (state.x107^(state.x76));
            state.x76 = (state.x76&(state.x43));
            state.x107 = (state.x35^(state.x19));
            state.x159 = (state.x107^(state.x159));
            state.x150 = (state.x159^(state.x57));
            state.x159 = (state.x57|(state.x159));
            state.x112 = (state.x35& ~(state.x19));
            state.x162 = (state.x112^(state.x27));
            state.x162 = (state.x162^(state.x57));
            state.x93 = (state.x112^(state.x93));
            state.x108 = (state.x93^(state.x108));
            state.x108 = (state.x108& ~(state.x3));
            state.x164 = (state.x112& ~(state.x27));
            state.x151 = (state.x112& ~(state.x27));
            state.x151 = (state.x97^(state.x151));
            state.x58 = (state.x112^(state.x58));
            state.x13 = (state.x57& ~(state.x58));
            state.x13 = (state.x151^(state.x13));
            state.x108 = (state.x13^(state.x108));
            state.x58 = (state.x57&(state.x58));
            state.x13 = (state.x35& ~(state.x27));
            state.x13 = (state.x97^(state.x13));
            state.x114 = (state.x13^(state.x114));
            state.x114 = (state.x114& ~(state.x3));
            state.x13 = (state.x35& ~(state.x27));
            state.x13 = (state.x57& ~(state.x13));
            // The last writes leave x151 = (x27 | x35) ^ x97 and x130 = x151 | x57 in the state.
            // Every field written in permute keeps its last assigned value after the call returns.
            state.x151 = (state.x27|(state.x35));
            state.x151 = (state.x97^(state.x151));
            state.x130 = (state.x151|(state.x57));
        }
    }
