/*
 * Holds int identifiers in nested holder classes, grouped by the kinds their names give.
 * StyleableIds adds int arrays of these identifiers and index fields that give positions inside
 * those arrays. The fields are static but not final, so they are not compile-time constants: code
 * that uses them reads the current value at run time, and any code can reassign them. There are no
 * methods; each nested class sets its values in its static initializer the first time it is used.
 */
package app.resources;

public final class AppResources {

	/**
	 * Many of these values reappear as literals inside the StyleableIds arrays. Those arrays do
	 * not refer to these fields, so changing a value here leaves the arrays unchanged. For
	 * example, attr13 and attr20 are exactly the two entries of styleable2. attr2 appears in no
	 * array.
	 */
	public static final class AttrIds {
		public static int attr1 = 2130968619;
		public static int attr2 = 2130968885;
		public static int attr3 = 2130969103;
		/**
		 * attr4 through attr9 are consecutive values from 2130969105 to 2130969110. styleable4
		 * also holds 2130969111, which has no field in this class.
		 */
		public static int attr4 = 2130969105;
		public static int attr5 = 2130969106;
		public static int attr6 = 2130969107;
		public static int attr7 = 2130969108;
		public static int attr8 = 2130969109;
		public static int attr9 = 2130969110;
		/**
		 * attr10 to attr12 are consecutive. In styleable5 they sit between attr3 and attr21.
		 */
		public static int attr10 = 2130969112;
		public static int attr11 = 2130969113;
		public static int attr12 = 2130969114;
		public static int attr13 = 2130969251;
		public static int attr14 = 2130969262;
		public static int attr15 = 2130969263;
		public static int attr16 = 2130969264;
		public static int attr17 = 2130969309;
		public static int attr18 = 2130969318;
		public static int attr19 = 2130969319;
		public static int attr20 = 2130969723;
		public static int attr21 = 2130969937;
	}

	/**
	 * The same field names in AppResourcesV1.ColorIdsV1 hold different values past color2. For
	 * example, color3 is 2131100500 here but 2131100434 there, so values cannot be swapped between
	 * the two classes by name.
	 */
	public static final class ColorIds {
		public static int color1 = 2131100432;
		public static int color2 = 2131100433;
		public static int color3 = 2131100500;
		public static int color4 = 2131100502;
	}

	/**
	 * Two consecutive runs: dimen1 to dimen7 hold 2131165284 to 2131165290, and dimen8 to dimen22
	 * hold 2131166388 to 2131166402.
	 */
	public static final class DimenIds {
		public static int dimen1 = 2131165284;
		public static int dimen2 = 2131165285;
		public static int dimen3 = 2131165286;
		public static int dimen4 = 2131165287;
		public static int dimen5 = 2131165288;
		public static int dimen6 = 2131165289;
		public static int dimen7 = 2131165290;
		public static int dimen8 = 2131166388;
		public static int dimen9 = 2131166389;
		public static int dimen10 = 2131166390;
		public static int dimen11 = 2131166391;
		public static int dimen12 = 2131166392;
		public static int dimen13 = 2131166393;
		public static int dimen14 = 2131166394;
		public static int dimen15 = 2131166395;
		public static int dimen16 = 2131166396;
		public static int dimen17 = 2131166397;
		public static int dimen18 = 2131166398;
		public static int dimen19 = 2131166399;
		public static int dimen20 = 2131166400;
		public static int dimen21 = 2131166401;
		public static int dimen22 = 2131166402;
	}

	/**
	 * Twelve consecutive values, each one more than the last, from 2131231078 to 2131231089.
	 */
	public static final class DrawableIds {
		public static int drawable1 = 2131231078;
		public static int drawable2 = 2131231079;
		public static int drawable3 = 2131231080;
		public static int drawable4 = 2131231081;
		public static int drawable5 = 2131231082;
		public static int drawable6 = 2131231083;
		public static int drawable7 = 2131231084;
		public static int drawable8 = 2131231085;
		public static int drawable9 = 2131231086;
		public static int drawable10 = 2131231087;
		public static int drawable11 = 2131231088;
		public static int drawable12 = 2131231089;
	}

	/**
	 * id1 to id26 ascend. From id27 on, the field numbers no longer follow value order, so look
	 * values up by field name, not by position.
	 */
	public static final class IdIds {
		public static int id1 = 2131296318;
		public static int id2 = 2131296319;
		public static int id3 = 2131296320;
		public static int id4 = 2131296321;
		public static int id5 = 2131296322;
		public static int id6 = 2131296323;
		public static int id7 = 2131296324;
		public static int id8 = 2131296333;
		public static int id9 = 2131296335;
		public static int id10 = 2131296336;
		public static int id11 = 2131296342;
		public static int id12 = 2131296344;
		public static int id13 = 2131296361;
		public static int id14 = 2131296376;
		public static int id15 = 2131296377;
		public static int id16 = 2131296469;
		public static int id17 = 2131296523;
		public static int id18 = 2131296559;
		public static int id19 = 2131296625;
		public static int id20 = 2131296653;
		public static int id21 = 2131296654;
		public static int id22 = 2131296721;
		public static int id23 = 2131296725;
		public static int id24 = 2131296777;
		public static int id25 = 2131296782;
		public static int id26 = 2131296783;
		/**
		 * From here the odd fields id27 to id69 step through 2131296292 to 2131296313, interleaved
		 * with larger scattered values. id71 to id74 continue that run to 2131296317. Together
		 * with id1 to id7, the run covers every value from 2131296292 to 2131296324.
		 */
		public static int id27 = 2131296292;
		public static int id28 = 2131296917;
		public static int id29 = 2131296293;
		public static int id30 = 2131296918;
		public static int id31 = 2131296294;
		public static int id32 = 2131296919;
		public static int id33 = 2131296295;
		public static int id34 = 2131296920;
		public static int id35 = 2131296296;
		public static int id36 = 2131296921;
		public static int id37 = 2131296297;
		public static int id38 = 2131297055;
		public static int id39 = 2131296298;
		public static int id40 = 2131297057;
		public static int id41 = 2131296299;
		public static int id42 = 2131297058;
		public static int id43 = 2131296300;
		public static int id44 = 2131297202;
		public static int id45 = 2131296301;
		public static int id46 = 2131297229;
		public static int id47 = 2131296302;
		public static int id48 = 2131297230;
		public static int id49 = 2131296303;
		public static int id50 = 2131297231;
		public static int id51 = 2131296304;
		public static int id52 = 2131297232;
		public static int id53 = 2131296305;
		public static int id54 = 2131297236;
		public static int id55 = 2131296306;
		public static int id56 = 2131297238;
		public static int id57 = 2131296307;
		public static int id58 = 2131297239;
		public static int id59 = 2131296308;
		public static int id60 = 2131297240;
		public static int id61 = 2131296309;
		public static int id62 = 2131297243;
		public static int id63 = 2131296310;
		public static int id64 = 2131297244;
		public static int id65 = 2131296311;
		public static int id66 = 2131297266;
		public static int id67 = 2131296312;
		public static int id68 = 2131297269;
		public static int id69 = 2131296313;
		public static int id70 = 2131297281;
		public static int id71 = 2131296314;
		public static int id72 = 2131296315;
		public static int id73 = 2131296316;
		public static int id74 = 2131296317;
	}

	public static final class AnimatorIds {
		public static int animator1 = 2131361859;
	}

	/**
	 * layout1 stands apart from the rest. layout2 to layout7 lie between 2131493155 and
	 * 2131493169, with gaps.
	 */
	public static final class LayoutIds {
		public static int layout1 = 2131492956;
		public static int layout2 = 2131493155;
		public static int layout3 = 2131493156;
		public static int layout4 = 2131493163;
		public static int layout5 = 2131493164;
		public static int layout6 = 2131493168;
		public static int layout7 = 2131493169;
	}

	public static final class StringIds {
		public static int string1 = 2131886624;
	}

	public static final class StyleIds {
		public static int style1 = 2131952098;
		public static int style2 = 2131952099;
		public static int style3 = 2131952101;
		public static int style4 = 2131952104;
		public static int style5 = 2131952106;
		public static int style6 = 2131952467;
		public static int style7 = 2131952468;
		public static int style8 = 2131952767;
	}

	/**
	 * The index fields restart at 0 in seven runs of lengths 10, 12, 2, 5, 2, 7 and 7, which are
	 * the lengths of the seven arrays below. Each array lists its values in ascending order.
	 * Inserting a value into an array moves every later entry up one position, and the index
	 * fields do not move with it.
	 */
	public static final class StyleableIds {
		public static int index1 = 0;
		public static int index2 = 1;
		public static int index3 = 2;
		public static int index4 = 3;
		public static int index5 = 4;
		public static int index6 = 5;
		public static int index7 = 6;
		public static int index8 = 7;
		public static int index9 = 8;
		public static int index10 = 9;
		public static int index11 = 0;
		public static int index12 = 1;
		public static int index13 = 2;
		public static int index14 = 3;
		public static int index15 = 4;
		public static int index16 = 5;
		public static int index17 = 6;
		public static int index18 = 7;
		public static int index19 = 8;
		public static int index20 = 9;
		/**
		 * index21 = 10 and index22 = 11 are in bounds only for styleable6, the one array with
		 * twelve entries. Used with any shorter array, they throw ArrayIndexOutOfBoundsException.
		 */
		public static int index21 = 10;
		public static int index22 = 11;
		public static int index23 = 0;
		public static int index24 = 1;
		public static int index25 = 0;
		public static int index26 = 1;
		public static int index27 = 2;
		public static int index28 = 3;
		public static int index29 = 4;
		public static int index30 = 0;
		public static int index31 = 1;
		public static int index32 = 0;
		public static int index33 = 1;
		public static int index34 = 2;
		public static int index35 = 3;
		public static int index36 = 4;
		public static int index37 = 5;
		public static int index38 = 6;
		public static int index39 = 0;
		public static int index40 = 1;
		public static int index41 = 2;
		public static int index42 = 3;
		public static int index43 = 4;
		public static int index44 = 5;
		public static int index45 = 6;
		/**
		 * The fourth entry equals attr1. The last entry, 2130969252, has no AttrIds field.
		 */
		public static int[] styleable1 = {16843173, 16843551, 16844359, 2130968619, 2130969252};
		public static int[] styleable2 = {2130969251, 2130969723};
		public static int[] styleable3 = {16842931, 2130969262, 2130969263, 2130969264, 2130969309, 2130969318, 2130969319};
		public static int[] styleable4 = {2130969105, 2130969106, 2130969107, 2130969108, 2130969109, 2130969110, 2130969111};
		/**
		 * Five smaller values come first, then attr3, attr10 to attr12, and attr21, all in
		 * ascending order.
		 */
		public static int[] styleable5 = {16844082, 16844083, 16844095, 16844143, 16844144, 2130969103, 2130969112, 2130969113, 2130969114, 2130969937};
		/**
		 * None of these twelve values is held by an AttrIds field.
		 */
		public static int[] styleable6 = {16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
		public static int[] styleable7 = {16843173, 16844052};
	}
}
