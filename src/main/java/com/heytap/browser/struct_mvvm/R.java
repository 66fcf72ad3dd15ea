package com.heytap.browser.struct_mvvm;

public final class R {

    private R() {}

    public static final class attr {

        private attr() {}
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

    public static final class Id {

        private Id() {}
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

        static {
            ColorStateListItem = new int[] {
                    16843173
    , 16843551
    , 16844359
    , 2130968659
    , 2130970433
            };
            CoordinatorLayout = new int[] {
                    2130970432
    , 2130971306
            };
            CoordinatorLayout_Layout = new int[] {
                    16842931
    , 2130970446
    , 2130970447
    , 2130970448
    , 2130970499
    , 2130970513
    , 2130970514
            };
            FontFamily = new int[] {
                    2130970199
    , 2130970200
    , 2130970201
    , 2130970202
    , 2130970203
    , 2130970204
    , 2130970205
            };
            FontFamilyFont = new int[] {
                    16844082
    , 16844083
    , 16844095
    , 16844143
    , 16844144
    , 2130970197
    , 2130970206
    , 2130970207
    , 2130970208
    , 2130971622
            };
            GradientColor = new int[] {
                    16843165
    , 16843166
    , 16843169
    , 16843170
    , 16843171
    , 16843172
    , 16843265
    , 16843275
    , 16844048
    , 16844049
    , 16844050
    , 16844051
            };
            GradientColorItem = new int[] {
                    16843173
    , 16844052
            };
        }

        private styleable() {}

        public static int[] ColorStateListItem;

        public static int[] CoordinatorLayout;

        public static int[] CoordinatorLayout_Layout;

        public static int[] FontFamily;

        public static int[] FontFamilyFont;

        public static int[] GradientColor;

        public static int[] GradientColorItem;
    }
}
