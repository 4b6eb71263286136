package fr.zalbenia.materialedittext.lib;

public final class R {
	public static final class attr {
		public static final int floatingLabel = 2130772237;
		public static final int labelTextSize = 2130772238;
		public static final int materialEditTextColor = 2130772236;
		public static final int maxCharacters = 2130771971;
		public static final int withIcon = 2130772239;
	}
	public static final class color {
		public static final int material_red = 2131296369;
		public static final int material_red_500 = 2131296370;
	}
	public static final class styleable {
		public static final int[] fullwidthEditText = { 2130771971 };
		public static final int fullwidthEditText_maxCharacters = 0;
		public static final int[] materialEditText = { 2130771971, 2130772236, 2130772237, 2130772238, 2130772239 };
		public static final int materialEditText_floatingLabel = 2;
		public static final int materialEditText_labelTextSize = 3;
		public static final int materialEditText_maxCharacters = 0;
		public static final int materialEditText_materialEditTextColor = 1;
		public static final int materialEditText_withIcon = 4;
	}
}
