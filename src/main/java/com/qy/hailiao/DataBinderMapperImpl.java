package com.qy.hailiao;

import binding.ItemClickListener;

import android.util.SparseIntArray;

/**
 * Holds only a static lookup table built once when the class is initialized. No instance state is
 * declared here.
 */
public class DataBinderMapperImpl extends ItemClickListener {
    // Maps layout resource IDs to internal binding indices.
    public static final SparseIntArray layoutIdLookup;

    static {
        // The capacity of 197 equals the number of put calls below, so the backing arrays are
        // sized once and never grow during class initialization. Adding an entry without raising
        // this number still works but forces a reallocation.
        SparseIntArray sparseIntArray = new SparseIntArray(197);
        // The field is assigned before the puts, but every write goes through this same object.
        // Class initialization finishes before other code can read the field, so no reader sees a
        // partly filled table.
        layoutIdLookup = sparseIntArray;
        // Keys go in strictly ascending order. SparseIntArray keeps its keys sorted and finds them
        // by binary search, so each ascending put lands at the end without shifting earlier
        // entries. A key out of order still works but costs an array copy. A repeated key silently
        // replaces the earlier value.
        sparseIntArray.put(2131558428, 1);
        // SparseIntArray.get returns 0 for an absent key, and no entry uses 0, so a result of 0
        // means the key is not mapped. New entries must keep values above 0 and unique; the next
        // one would be 198.
        sparseIntArray.put(2131558429, 2);
        sparseIntArray.put(2131558430, 3);
        sparseIntArray.put(2131558431, 4);
        sparseIntArray.put(2131558432, 5);
        sparseIntArray.put(2131558433, 6);
        sparseIntArray.put(2131558434, 7);
        sparseIntArray.put(2131558435, 8);
        sparseIntArray.put(2131558436, 9);
        sparseIntArray.put(2131558437, 10);
        sparseIntArray.put(2131558438, 11);
        sparseIntArray.put(2131558439, 12);
        sparseIntArray.put(2131558440, 13);
        sparseIntArray.put(2131558441, 14);
        sparseIntArray.put(2131558442, 15);
        sparseIntArray.put(2131558443, 16);
        sparseIntArray.put(2131558444, 17);
        sparseIntArray.put(2131558445, 18);
        sparseIntArray.put(2131558446, 19);
        sparseIntArray.put(2131558447, 20);
        sparseIntArray.put(2131558448, 21);
        sparseIntArray.put(2131558449, 22);
        sparseIntArray.put(2131558450, 23);
        sparseIntArray.put(2131558451, 24);
        sparseIntArray.put(2131558452, 25);
        sparseIntArray.put(2131558453, 26);
        sparseIntArray.put(2131558454, 27);
        sparseIntArray.put(2131558455, 28);
        sparseIntArray.put(2131558456, 29);
        sparseIntArray.put(2131558457, 30);
        sparseIntArray.put(2131558458, 31);
        sparseIntArray.put(2131558459, 32);
        sparseIntArray.put(2131558460, 33);
        // Values run from 1 to 197 with no gaps or repeats, even where keys skip. Here 2131558461
        // is absent, yet the value goes straight from 33 to 34. Values count entries, not key
        // offsets.
        sparseIntArray.put(2131558462, 34);
        sparseIntArray.put(2131558463, 35);
        sparseIntArray.put(2131558464, 36);
        sparseIntArray.put(2131558465, 37);
        sparseIntArray.put(2131558466, 38);
        sparseIntArray.put(2131558467, 39);
        sparseIntArray.put(2131558468, 40);
        sparseIntArray.put(2131558469, 41);
        sparseIntArray.put(2131558470, 42);
        sparseIntArray.put(2131558471, 43);
        sparseIntArray.put(2131558472, 44);
        sparseIntArray.put(2131558473, 45);
        sparseIntArray.put(2131558474, 46);
        sparseIntArray.put(2131558475, 47);
        sparseIntArray.put(2131558476, 48);
        sparseIntArray.put(2131558477, 49);
        sparseIntArray.put(2131558478, 50);
        sparseIntArray.put(2131558480, 51);
        sparseIntArray.put(2131558481, 52);
        sparseIntArray.put(2131558482, 53);
        sparseIntArray.put(2131558483, 54);
        sparseIntArray.put(2131558484, 55);
        sparseIntArray.put(2131558485, 56);
        sparseIntArray.put(2131558487, 57);
        sparseIntArray.put(2131558488, 58);
        sparseIntArray.put(2131558489, 59);
        sparseIntArray.put(2131558490, 60);
        sparseIntArray.put(2131558491, 61);
        sparseIntArray.put(2131558492, 62);
        // Key gaps can be wide. The key jumps from 2131558492 to 2131558497 while the value only
        // rises from 62 to 63, so a value cannot be computed from its key by subtraction.
        sparseIntArray.put(2131558497, 63);
        sparseIntArray.put(2131558518, 64);
        sparseIntArray.put(2131558521, 65);
        sparseIntArray.put(2131558522, 66);
        sparseIntArray.put(2131558528, 67);
        sparseIntArray.put(2131558538, 68);
        sparseIntArray.put(2131558545, 69);
        sparseIntArray.put(2131558546, 70);
        sparseIntArray.put(2131558547, 71);
        sparseIntArray.put(2131558549, 72);
        sparseIntArray.put(2131558568, 73);
        sparseIntArray.put(2131558569, 74);
        sparseIntArray.put(2131558570, 75);
        sparseIntArray.put(2131558571, 76);
        sparseIntArray.put(2131558572, 77);
        sparseIntArray.put(2131558573, 78);
        sparseIntArray.put(2131558574, 79);
        sparseIntArray.put(2131558575, 80);
        sparseIntArray.put(2131558576, 81);
        sparseIntArray.put(2131558577, 82);
        sparseIntArray.put(2131558578, 83);
        sparseIntArray.put(2131558579, 84);
        sparseIntArray.put(2131558580, 85);
        sparseIntArray.put(2131558581, 86);
        sparseIntArray.put(2131558582, 87);
        sparseIntArray.put(2131558583, 88);
        sparseIntArray.put(2131558584, 89);
        sparseIntArray.put(2131558585, 90);
        sparseIntArray.put(2131558586, 91);
        sparseIntArray.put(2131558587, 92);
        sparseIntArray.put(2131558588, 93);
        sparseIntArray.put(2131558589, 94);
        sparseIntArray.put(2131558590, 95);
        sparseIntArray.put(2131558591, 96);
        sparseIntArray.put(2131558592, 97);
        sparseIntArray.put(2131558593, 98);
        sparseIntArray.put(2131558594, 99);
        sparseIntArray.put(2131558595, 100);
        sparseIntArray.put(2131558596, 101);
        sparseIntArray.put(2131558597, 102);
        sparseIntArray.put(2131558598, 103);
        sparseIntArray.put(2131558599, 104);
        sparseIntArray.put(2131558600, 105);
        sparseIntArray.put(2131558601, 106);
        sparseIntArray.put(2131558602, 107);
        sparseIntArray.put(2131558603, 108);
        sparseIntArray.put(2131558604, 109);
        sparseIntArray.put(2131558605, 110);
        sparseIntArray.put(2131558607, 111);
        sparseIntArray.put(2131558608, 112);
        sparseIntArray.put(2131558609, 113);
        sparseIntArray.put(2131558610, 114);
        sparseIntArray.put(2131558611, 115);
        sparseIntArray.put(2131558612, 116);
        sparseIntArray.put(2131558613, 117);
        sparseIntArray.put(2131558614, 118);
        sparseIntArray.put(2131558615, 119);
        sparseIntArray.put(2131558616, 120);
        sparseIntArray.put(2131558617, 121);
        sparseIntArray.put(2131558618, 122);
        sparseIntArray.put(2131558619, 123);
        sparseIntArray.put(2131558620, 124);
        sparseIntArray.put(2131558621, 125);
        sparseIntArray.put(2131558622, 126);
        sparseIntArray.put(2131558623, 127);
        sparseIntArray.put(2131558624, 128);
        sparseIntArray.put(2131558625, 129);
        sparseIntArray.put(2131558626, 130);
        sparseIntArray.put(2131558627, 131);
        sparseIntArray.put(2131558628, 132);
        sparseIntArray.put(2131558629, 133);
        sparseIntArray.put(2131558630, 134);
        sparseIntArray.put(2131558631, 135);
        sparseIntArray.put(2131558632, 136);
        sparseIntArray.put(2131558633, 137);
        sparseIntArray.put(2131558634, 138);
        sparseIntArray.put(2131558635, 139);
        sparseIntArray.put(2131558636, 140);
        sparseIntArray.put(2131558637, 141);
        sparseIntArray.put(2131558638, 142);
        sparseIntArray.put(2131558639, 143);
        sparseIntArray.put(2131558640, 144);
        sparseIntArray.put(2131558641, 145);
        sparseIntArray.put(2131558642, 146);
        sparseIntArray.put(2131558643, 147);
        sparseIntArray.put(2131558644, 148);
        sparseIntArray.put(2131558646, 149);
        sparseIntArray.put(2131558647, 150);
        sparseIntArray.put(2131558648, 151);
        sparseIntArray.put(2131558649, 152);
        sparseIntArray.put(2131558650, 153);
        sparseIntArray.put(2131558651, 154);
        sparseIntArray.put(2131558652, 155);
        sparseIntArray.put(2131558653, 156);
        sparseIntArray.put(2131558654, 157);
        sparseIntArray.put(2131558655, 158);
        sparseIntArray.put(2131558656, 159);
        sparseIntArray.put(2131558657, 160);
        sparseIntArray.put(2131558658, 161);
        sparseIntArray.put(2131558659, 162);
        sparseIntArray.put(2131558660, 163);
        sparseIntArray.put(2131558661, 164);
        sparseIntArray.put(2131558662, 165);
        sparseIntArray.put(2131558663, 166);
        sparseIntArray.put(2131558664, 167);
        sparseIntArray.put(2131558665, 168);
        sparseIntArray.put(2131558666, 169);
        sparseIntArray.put(2131558667, 170);
        sparseIntArray.put(2131558675, 171);
        sparseIntArray.put(2131558677, 172);
        sparseIntArray.put(2131558685, 173);
        sparseIntArray.put(2131558689, 174);
        sparseIntArray.put(2131558690, 175);
        sparseIntArray.put(2131558691, 176);
        sparseIntArray.put(2131558698, 177);
        sparseIntArray.put(2131558700, 178);
        sparseIntArray.put(2131558701, 179);
        sparseIntArray.put(2131558703, 180);
        sparseIntArray.put(2131558704, 181);
        sparseIntArray.put(2131558707, 182);
        sparseIntArray.put(2131558708, 183);
        sparseIntArray.put(2131558709, 184);
        sparseIntArray.put(2131558710, 185);
        sparseIntArray.put(2131558711, 186);
        sparseIntArray.put(2131558714, 187);
        sparseIntArray.put(2131558715, 188);
        sparseIntArray.put(2131558717, 189);
        sparseIntArray.put(2131558719, 190);
        sparseIntArray.put(2131558720, 191);
        sparseIntArray.put(2131558723, 192);
        sparseIntArray.put(2131558724, 193);
        sparseIntArray.put(2131558727, 194);
        sparseIntArray.put(2131558780, 195);
        sparseIntArray.put(2131558800, 196);
        // This is the last entry. Its value of 197 matches both the entry count and the initial
        // capacity, and all three must change together.
        sparseIntArray.put(2131558801, 197);
    }
}
