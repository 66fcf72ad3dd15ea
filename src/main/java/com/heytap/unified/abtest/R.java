package com.heytap.unified.abtest;

public final class R {
    private R() {
    }

    public static final class anim {

        private anim() {
        }
    }

    public static final class attr {

        private attr() {
        }
    }

    public static final class color {

        private color() {
        }
    }

    public static final class dimen {

        private dimen() {
        }
    }

    public static final class drawable {

        private drawable() {
        }
    }

    public static final class Id {

        private Id() {
        }
    }

    public static final class integer {

        private integer() {
        }
    }

    public static final class layout {

        private layout() {
        }
    }

    public static final class string {

        private string() {
        }
    }

    public static final class style {

        private style() {
        }
    }

    public static final class styleable {

        public static final int[] ColorStateListItem = new int[]{
                0x010101a5, 0x0101031f, 0x01010647, 0x7f040053, 0x7f040741
        };

        public static final int[] FontFamily = new int[]{
                0x7f040657, 0x7f040658, 0x7f040659, 0x7f04065a, 0x7f04065b, 0x7f04065c, 0x7f04065d
        };

        public static final int[] FontFamilyFont = new int[]{
                0x01010532, 0x01010533, 0x0101053f, 0x0101056f, 0x01010570, 0x7f040655, 0x7f04065e,
                0x7f04065f, 0x7f040660, 0x7f040be6
        };

        public static final int[] Fragment = new int[]{
                0x01010003, 0x010100d0, 0x010100d1
        };

        public static final int[] FragmentContainerView = new int[]{
                0x01010003, 0x010100d1
        };

        public static final int[] GradientColor = new int[]{
                0x0101019d, 0x0101019e, 0x010101a1, 0x010101a2, 0x010101a3, 0x010101a4,
                0x01010201, 0x0101020b, 0x01010510, 0x01010511, 0x01010512, 0x01010513
        };

        public static final int[] GradientColorItem = new int[]{
                0x010101a5, 0x01010514
        };

        private styleable() {
        }
    }
}
