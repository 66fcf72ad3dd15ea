package com.support.bars;

public final class R {
	private R() {}

	public static final class attr {
		private attr() {}
	}

	public static final class bool {
		private bool() {}
	}

	public static final class color {
		private color() {}
	}

	public static final class dimen {
		private dimen() {}
	}

	public static final class drawable {
		private drawable() {}
	}

	public static final class IdResources {
		private IdResources() {}
	}

	public static final class integer {
		private integer() {}
	}

	public static final class layout {
		private layout() {}
	}

	public static final class string {
		private string() {}
	}

	public static final class style {
		private style() {}
	}

	public static final class styleable {
		public static final int[] COUINavigationMenuView = new int[] {
			2130969227, 2130969228, 2130969417, 2130969484, 2130969537, 2130969538, 2130969539, 2130969540, 2130969541, 2130969542, 2130969543, 2130969742, 2130969823, 2130970743
		};
		public static final int[] COUINavigationRailView = new int[] {
			2130970742
		};
		public static final int[] COUISideNavigationBar = new int[] {
			2130970376
		};
		public static final int[] COUISidePaneLayout = new int[] {
			2130969878, 2130970087, 2130970158
		};
		public static final int[] COUITabItem = new int[] {
			android.R.attr.icon, android.R.attr.layout, android.R.attr.text
		};
		public static final int[] COUITabLayout = new int[] {
			2130969719, 2130969720, 2130969721, 2130969722, 2130969723, 2130969724, 2130969725, 2130969726, 2130969727, 2130969728, 2130969729, 2130969730, 2130969731, 2130969732, 2130969733, 2130969734, 2130969735, 2130969737, 2130969738, 2130969739, 2130969740, 2130969741, 2130969743, 2130969744, 2130969745, 2130969746, 2130969747, 2130969748, 2130969749, 2130969750, 2130969751, 2130969752, 2130969753
		};

		private styleable() {}
	}
}
