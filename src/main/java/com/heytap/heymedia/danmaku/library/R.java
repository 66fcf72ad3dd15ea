package com.heytap.heymedia.danmaku.library;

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

    public static final class bool {
        private bool() {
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

    public static final class id {
        private id() {
        }
    }

    public static final class integer {
        private integer() {
        }
    }

    public static final class interpolator {
        private interpolator() {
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
        public static final int[] ActionBar = {2130968797, 2130968806, 2130968807, 2130969159, 2130969160,
                2130969161, 2130969162, 2130969163, 2130969164, 2130969893, 2130969949, 2130969950, 2130970034,
                2130970246, 2130970253, 2130970263, 2130970264, 2130970269, 2130970318, 2130970405, 2130970572,
                2130970740, 2130970918, 2130970941, 2130970942, 2130971325, 2130971331, 2130971551, 2130971567};
        public static final int[] ActionBarLayout = {16842931};
        public static final int[] ActionMenuItemView = {16843071};
        public static final int[] ActionMenuView = {};
        public static final int[] ActionMode = {2130968797, 2130968806, 2130969029, 2130970246, 2130971331,
                2130971567};
        public static final int[] ActivityChooserView = {2130970083, 2130970334};
        public static final int[] AlertDialog = {16842994, 2130968907, 2130968908, 2130970556, 2130970557,
                2130970736, 2130971166, 2130971179};
        public static final int[] AnimatedStateListDrawableCompat = {16843036, 16843156, 16843157, 16843158,
                16843532, 16843533};
        public static final int[] AnimatedStateListDrawableItem = {16842960, 16843161};
        public static final int[] AnimatedStateListDrawableTransition = {16843161, 16843849, 16843850, 16843851};
        public static final int[] AppCompatImageView = {16843033, 2130971216, 2130971548, 2130971550};
        public static final int[] AppCompatSeekBar = {16843074, 2130971531, 2130971532, 2130971533};
        public static final int[] AppCompatTextHelper = {16842804, 16843117, 16843118, 16843119, 16843120,
                16843666, 16843667};
        public static final int[] AppCompatTextView = {16842804, 2130968790, 2130968791, 2130968792, 2130968793,
                2130968794, 2130969998, 2130970000, 2130970001, 2130970003, 2130970005, 2130970006, 2130970007,
                2130970008, 2130970040, 2130970157, 2130970198, 2130970207, 2130970437, 2130970545, 2130971417,
                2130971481};
        public static final int[] AppCompatTheme = {16842839, 16842926, 2130968593, 2130968594, 2130968595,
                2130968596, 2130968597, 2130968598, 2130968599, 2130968600, 2130968601, 2130968602, 2130968603,
                2130968604, 2130968605, 2130968607, 2130968608, 2130968609, 2130968610, 2130968611, 2130968612,
                2130968613, 2130968614, 2130968615, 2130968616, 2130968617, 2130968618, 2130968619, 2130968620,
                2130968621, 2130968622, 2130968623, 2130968624, 2130968625, 2130968631, 2130968648, 2130968649,
                2130968650, 2130968651, 2130968789, 2130968861, 2130968897, 2130968899, 2130968900, 2130968901,
                2130968903, 2130968909, 2130968910, 2130968956, 2130968969, 2130969046, 2130969047, 2130969048,
                2130969050, 2130969051, 2130969052, 2130969053, 2130969072, 2130969074, 2130969084, 2130969178,
                2130969935, 2130969940, 2130969941, 2130969957, 2130969965, 2130970012, 2130970013, 2130970019,
                2130970020, 2130970030, 2130970263, 2130970309, 2130970551, 2130970552, 2130970553, 2130970554,
                2130970558, 2130970559, 2130970560, 2130970561, 2130970562, 2130970563, 2130970564, 2130970565,
                2130970566, 2130970860, 2130970864, 2130970865, 2130970917, 2130970919, 2130970973, 2130970976,
                2130970977, 2130970978, 2130971087, 2130971094, 2130971098, 2130971099, 2130971201, 2130971203,
                2130971378, 2130971440, 2130971442, 2130971443, 2130971444, 2130971446, 2130971447, 2130971448,
                2130971449, 2130971462, 2130971463, 2130971577, 2130971578, 2130971580, 2130971581, 2130971646,
                2130971664, 2130971665, 2130971666, 2130971668, 2130971669, 2130971670, 2130971671, 2130971672,
                2130971673, 2130971674};
        public static final int[] ButtonBarLayout = {2130968658};
        public static final int[] ColorStateListItem = {16843173, 16843551, 16844359, 2130968659, 2130970433};
        public static final int[] CompoundButton = {16843015, 2130968904, 2130968915, 2130968916};
        public static final int[] DrawerArrowToggle = {2130968779, 2130968780, 2130968820, 2130969045,
                2130970004, 2130970218, 2130971200, 2130971514};
        public static final int[] FontFamily = {2130970199, 2130970200, 2130970201, 2130970202, 2130970203,
                2130970204, 2130970205};
        public static final int[] FontFamilyFont = {16844082, 16844083, 16844095, 16844143, 16844144, 2130970197,
                2130970206, 2130970207, 2130970208, 2130971622};
        public static final int[] GradientColor = {16843165, 16843166, 16843169, 16843170, 16843171, 16843172,
                16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
        public static final int[] GradientColorItem = {16843173, 16844052};
        public static final int[] LinearLayoutCompat = {16842927, 16842948, 16843046, 16843047, 16843048,
                2130969950, 2130969961, 2130970670, 2130971156};
        public static final int[] LinearLayoutCompat_Layout = {16842931, 16842996, 16842997, 16843137};
        public static final int[] ListPopupWindow = {16843436, 16843437};
        public static final int[] MenuGroup = {16842766, 16842960, 16843156, 16843230, 16843231, 16843232};
        public static final int[] MenuItem = {16842754, 16842766, 16842960, 16843014, 16843156, 16843230,
                16843231, 16843233, 16843234, 16843235, 16843236, 16843237, 16843375, 2130968606, 2130968626,
                2130968629, 2130968660, 2130969158, 2130970288, 2130970289, 2130970789, 2130971151, 2130971583};
        public static final int[] MenuView = {16842926, 16843052, 16843053, 16843054, 16843055, 16843056,
                16843057, 2130970936, 2130971318};
        public static final int[] PopupWindow = {16843126, 16843465, 2130970848};
        public static final int[] PopupWindowBackgroundState = {2130971299};
        public static final int[] RecycleListView = {2130970850, 2130970857};
        public static final int[] SearchView = {16842970, 16843039, 16843296, 16843364, 2130969022, 2130969087,
                2130969916, 2130970227, 2130970294, 2130970439, 2130970960, 2130970961, 2130971085, 2130971086,
                2130971324, 2130971335, 2130971653};
        public static final int[] Spinner = {16842930, 16843126, 16843131, 16843362, 2130970918};
        public static final int[] StateListDrawable = {16843036, 16843156, 16843157, 16843158, 16843532,
                16843533};
        public static final int[] StateListDrawableItem = {16843161};
        public static final int[] SwitchCompat = {16843044, 16843045, 16843074, 2130971165, 2130971208,
                2130971374, 2130971375, 2130971379, 2130971525, 2130971526, 2130971527, 2130971600, 2130971607,
                2130971608};
        public static final int[] TextAppearance = {16842901, 16842902, 16842903, 16842904, 16842906, 16842907,
                16843105, 16843106, 16843107, 16843108, 16843692, 16844165, 2130970198, 2130970207, 2130971417,
                2130971481};
        public static final int[] Toolbar = {16842927, 16843072, 2130968906, 2130969032, 2130969033, 2130969159,
                2130969160, 2130969161, 2130969162, 2130969163, 2130969164, 2130970572, 2130970574, 2130970651,
                2130970671, 2130970737, 2130970738, 2130970918, 2130971325, 2130971329, 2130971330, 2130971551,
                2130971557, 2130971558, 2130971559, 2130971560, 2130971561, 2130971562, 2130971565, 2130971566};
        public static final int[] View = {16842752, 16842970, 2130969103, 2130969114, 2130969115, 2130969117,
                2130969124, 2130970852, 2130970856, 2130971507};
        public static final int[] ViewBackgroundHelper = {16842964, 2130968808, 2130968809};
        public static final int[] ViewStubCompat = {16842960, 16842994, 16842995};

        private styleable() {
        }
    }
}
