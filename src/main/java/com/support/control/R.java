package com.support.control;

public final class R {
	private R() {}

	public static final class anim {
		private anim() {}
	}

	public static final class array {
		private array() {}
	}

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

	public static final class id {
		private id() {}
	}

	public static final class integer {
		private integer() {}
	}

	public static final class layout {
		private layout() {}
	}

	public static final class raw {
		private raw() {}
	}

	public static final class string {
		private string() {}
	}

	public static final class style {
		private style() {}
	}

	public static final class styleable {
		public static final int[] COUICalendarPicker;
		public static final int[] COUICalendarView;
		public static final int[] COUICardView;
		public static final int[] COUIChip;
		public static final int[] COUIDatePicker;
		public static final int[] COUIFloatingButton;
		public static final int[] COUIFloatingButtonLabel;
		public static final int[] COUIIntentSeekBar;
		public static final int[] COUILockPatternView;
		public static final int[] COUILunarDatePicker;
		public static final int[] COUINumberPicker;
		public static final int[] COUINumericKeyboard;
		public static final int[] COUIPageIndicator;
		public static final int[] COUIPageIndicator2;
		public static final int[] COUIPickersCommonAttrs;
		public static final int[] COUISectionSeekBar;
		public static final int[] COUISeekBar;
		public static final int[] COUISimpleLock;
		public static final int[] COUISnackBar;
		public static final int[] COUIToolTips;
		public static final int[] NumberPicker;
		public static final int[] TimePicker;
		public static final int[] ViewDrawableStatesCompat;

		static {
			COUICalendarPicker = new int[]{ 16843055, 16843132, 16843133, 16843581, 16843583, 16843584, 16843595, 16843596, 16843924, 16843925, 16843926, 16843927, 16843928, 16843929, 16843930, 16843955 };
			COUICalendarView = new int[]{ 16843581, 16843583, 16843584 };
			COUICardView = new int[]{ 16843071, 16843072, 2130968928, 2130968929, 2130968932, 2130968934, 2130968935, 2130968936, 2130969167, 2130969168, 2130969170, 2130969171, 2130969173, 2130969250 };
			COUIChip = new int[]{ 2130968952, 2130968957, 2130968960, 2130968968, 2130968975, 2130969948, 2130970799, 2130971625, 2130971626 };
			COUIDatePicker = new int[]{ 2130968828, 2130968919, 2130968920, 2130968921, 2130969856, 2130969907, 2130969909, 2130969910, 2130970064, 2130970242, 2130970244, 2130970245, 2130970353, 2130970653, 2130970685, 2130971202, 2130971682, 2130971683 };
			COUIFloatingButton = new int[]{ 16842766, 2130970113, 2130970118, 2130970123, 2130970124, 2130970125, 2130970127, 2130970595, 2130970596 };
			COUIFloatingButtonLabel = new int[]{ 16843033, 2130970112, 2130970119, 2130970120, 2130970121, 2130970122, 2130971216 };
			COUIIntentSeekBar = new int[]{ 2130969652, 2130969665 };
			COUILockPatternView = new int[]{ 2130969418, 2130969557, 2130969563, 2130969599, 2130969712 };
			COUILunarDatePicker = new int[]{ 2130969856 };
			COUINumberPicker = new int[]{ 2130969016, 2130969423, 2130969480, 2130969535, 2130969536, 2130969549, 2130969564, 2130969565, 2130969566, 2130969567, 2130969568, 2130969569, 2130969570, 2130969571, 2130969853, 2130970063, 2130970195, 2130970354, 2130970355, 2130970356, 2130970357, 2130970788, 2130970791, 2130971100, 2130971101, 2130971295 };
			COUINumericKeyboard = new int[]{ 2130969266, 2130969386, 2130969491, 2130969492, 2130969496, 2130969497, 2130969499, 2130969500, 2130969550, 2130969551, 2130969552, 2130969554, 2130969680, 2130969689, 2130969852, 2130969854, 2130969855 };
			COUIPageIndicator = new int[]{ 2130969980, 2130969981, 2130969982, 2130969983, 2130969984, 2130969985, 2130969986, 2130969987, 2130969988, 2130971599 };
			COUIPageIndicator2 = new int[]{ 2130969980, 2130969981, 2130969982, 2130969983, 2130969984, 2130969985, 2130969986, 2130969987, 2130969988, 2130971599 };
			COUIPickersCommonAttrs = new int[]{ 2130969572 };
			COUISectionSeekBar = new int[0];
			COUISeekBar = new int[]{ 2130969642, 2130969643, 2130969644, 2130969645, 2130969646, 2130969647, 2130969648, 2130969649, 2130969650, 2130969651, 2130969653, 2130969654, 2130969655, 2130969656, 2130969658, 2130969659, 2130969660, 2130969661, 2130969662, 2130969663, 2130969664, 2130969666, 2130969667, 2130969668, 2130969669, 2130969670, 2130969671, 2130969673, 2130969674, 2130969675, 2130969676, 2130969677, 2130969678, 2130969679 };
			COUISimpleLock = new int[]{ 2130969267, 2130969419, 2130969556, 2130969596 };
			COUISnackBar = new int[]{ 2130969700, 2130969917, 2130970375, 2130971187 };
			COUIToolTips = new int[]{ 2130969824, 2130969825, 2130969826, 2130969827, 2130969828, 2130969829, 2130969830, 2130969831, 2130969832, 2130969833, 2130969834, 2130969835, 2130969837, 2130969839, 2130969840, 2130969841, 2130969842 };
			NumberPicker = new int[]{ 2130971197 };
			TimePicker = new int[]{ 2130969814 };
			ViewDrawableStatesCompat = new int[]{ 16842908, 16842909, 16842910, 16842913, 16842919, 16843518, 16843547, 16843623, 16843624, 16843625 };
		}

		private styleable() {}
	}
}
