package com.yalantis.pulltorefresh.library;

public final class R {
	public static final class attr {
		public static final int type = 2130772068;
	}
	public static final class drawable {
		public static final int buildings = 2130837575;
		public static final int sky = 2130837763;
		public static final int sun = 2130837765;
	}
	public static final class id {
		public static final int jet = 2131427369;
		public static final int sun = 2131427370;
	}
	public static final class layout {
		public static final int test = 2130903113;
	}
	public static final class styleable {
		public static final int[] RefreshView = { 2130772068 };
		public static final int RefreshView_type = 0;
	}
}
