package com.heytap.longvideo.home;

public final class R {

    private R() {
    }

    public static final class anim {
        private anim() {
        }
    }

    public static final class animator {
        private animator() {
        }
    }

    public static final class array {
        private array() {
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

    public static final class font {
        private font() {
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

    public static final class menu {
        private menu() {
        }
    }

    public static final class mipmap {
        private mipmap() {
        }
    }

    public static final class plurals {
        private plurals() {
        }
    }

    public static final class raw {
        private raw() {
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

    public static final class xml {
        private xml() {
        }
    }

    public static final class styleable {

        public static final int[] ADRationalLayout;
        public static final int[] ActionBar;
        public static final int[] ActionBarLayout;
        public static final int[] ActionMenuItemView;
        public static final int[] ActionMenuView;
        public static final int[] ActionMode;
        public static final int[] ActivityChooserView;
        public static final int[] ActivityFilter;
        public static final int[] ActivityRule;
        public static final int[] AdExpandableTextView;
        public static final int[] AdFlagCloseImageView;
        public static final int[] AdFlagCloseView;
        public static final int[] AdFlagCountDownView;
        public static final int[] AdapterView;
        public static final int[] AlertDialog;
        public static final int[] AnimatedStateListDrawableCompat;
        public static final int[] AnimatedStateListDrawableItem;
        public static final int[] AnimatedStateListDrawableTransition;
        public static final int[] AppBarLayout;
        public static final int[] AppBarLayoutStates;
        public static final int[] AppBarLayout_Layout;
        public static final int[] AppCompatEmojiHelper;
        public static final int[] AppCompatImageView;
        public static final int[] AppCompatSeekBar;
        public static final int[] AppCompatTextHelper;
        public static final int[] AppCompatTextView;
        public static final int[] AppCompatTheme;
        public static final int[] AspectRatioFrameLayout;
        public static final int[] AutoWrapTextViewWrapper;
        public static final int[] BackgroundStyle;
        public static final int[] Badge;
        public static final int[] BallPulseFooter;
        public static final int[] Banner;
        public static final int[] BaseProgressIndicator;
        public static final int[] BezierRadarHeader;
        public static final int[] BizcomAdInstallProgressCustom;
        public static final int[] BizcomAdNearInstallLoadProgress;
        public static final int[] BottomAppBar;
        public static final int[] BottomNavigationView;
        public static final int[] BottomSheetBehavior_Layout;
        public static final int[] BottomTimeSeekBar;
        public static final int[] BrowserInstallIcon;
        public static final int[] BubbleLayout;
        public static final int[] Button;
        public static final int[] ButtonBarLayout;
        public static final int[] COUIAlertDialog;
        public static final int[] COUIAlertDialogBuilder;
        public static final int[] COUIAlertDialogClipCornerLinearLayout;
        public static final int[] COUIAlertDialogMaxLinearLayout;
        public static final int[] COUIAppInfoPreference;
        public static final int[] COUIBanner;
        public static final int[] COUIBaseListItemView;
        public static final int[] COUIBottomSheetDialog;
        public static final int[] COUIButton;
        public static final int[] COUIButtonBarLayout;
        public static final int[] COUIButtonLayout;
        public static final int[] COUIButtonPreference;
        public static final int[] COUICalendarPicker;
        public static final int[] COUICalendarView;
        public static final int[] COUICardEntrancePreference;
        public static final int[] COUICardInstructionPreference;
        public static final int[] COUICardListSelectedItemLayout;
        public static final int[] COUICardView;
        public static final int[] COUICheckBox;
        public static final int[] COUICheckBoxPreference;
        public static final int[] COUICheckBoxPreferenceCategory;
        public static final int[] COUIChip;
        public static final int[] COUICircleProgressBar;
        public static final int[] COUICircularProgressBar;
        public static final int[] COUICodeInputView;
        public static final int[] COUICollapsableAppBarLayout;
        public static final int[] COUICollapsingToolbarLayout;
        public static final int[] COUICompProgressIndicator;
        public static final int[] COUICompleteStateView;
        public static final int[] COUIComponentMaxHeightScrollView;
        public static final int[] COUICustomLinearLayoutForPreference;
        public static final int[] COUICustomListSelectedLinearLayout;
        public static final int[] COUIDatePicker;
        public static final int[] COUIDividerAppBarLayout;
        public static final int[] COUIDraggableVerticalLinearLayout;
        public static final int[] COUIEditText;
        public static final int[] COUIEmptyStateView;
        public static final int[] COUIEmptyStatusPage;
        public static final int[] COUIFloatingButton;
        public static final int[] COUIFloatingButtonLabel;
        public static final int[] COUIFlowLayout;
        public static final int[] COUIFullPageStatement;
        public static final int[] COUIFullscreenScanView;
        public static final int[] COUIGridLayout;
        public static final int[] COUIGridRecyclerView;
        public static final int[] COUIHalfHeightHorizontalPaddingLinearLayout;
        public static final int[] COUIHintRedDot;
        public static final int[] COUIHorizontalProgressBar;
        public static final int[] COUIIconButton;
        public static final int[] COUIIconSeekBar;
        public static final int[] COUIInputPreference;
        public static final int[] COUIInputView;
        public static final int[] COUIInstallLoadProgress;
        public static final int[] COUIIntentSeekBar;
        public static final int[] COUILinearLayout;
        public static final int[] COUIListView;
        public static final int[] COUILoadInstallProgressPreference;
        public static final int[] COUILoadProgress;
        public static final int[] COUILoadingPreferenceCategory;
        public static final int[] COUILoadingView;
        public static final int[] COUILockPatternView;
        public static final int[] COUILockScreenPwdInputLayout;
        public static final int[] COUILottieLoadingView;
        public static final int[] COUILunarDatePicker;
        public static final int[] COUIMarkPreference;
        public static final int[] COUIMaxHeightScrollView;
        public static final int[] COUIMenuPreference;
        public static final int[] COUINavigationMenuView;
        public static final int[] COUINavigationRailView;
        public static final int[] COUINestedScrollableHost;
        public static final int[] COUINumberPicker;
        public static final int[] COUINumericKeyboard;
        public static final int[] COUIPageIndicator;
        public static final int[] COUIPageIndicator2;
        public static final int[] COUIPagerFooterPreference;
        public static final int[] COUIPanelPercentFrameLayout;
        public static final int[] COUIPercentWidthConstraintLayout;
        public static final int[] COUIPercentWidthConstraintLayout_Layout;
        public static final int[] COUIPercentWidthFrameLayout;
        public static final int[] COUIPercentWidthFrameLayout_Layout;
        public static final int[] COUIPercentWidthLinearLayout;
        public static final int[] COUIPercentWidthLinearLayout_Layout;
        public static final int[] COUIPercentWidthListView;
        public static final int[] COUIPercentWidthRecyclerView;
        public static final int[] COUIPercentWidthRelativeLayout;
        public static final int[] COUIPercentWidthRelativeLayout_Layout;
        public static final int[] COUIPickersCommonAttrs;
        public static final int[] COUIPreference;
        public static final int[] COUIPreferenceCategory;
        public static final int[] COUIRecommendedPreference;
        public static final int[] COUIRecyclerView;
        public static final int[] COUIRedDotFrameLayout;
        public static final int[] COUIRotateView;
        public static final int[] COUIRoundImageView;
        public static final int[] COUIScrollView;
        public static final int[] COUISearchBar;
        public static final int[] COUISearchHistoryView;
        public static final int[] COUISearchViewAnimate;
        public static final int[] COUISectionSeekBar;
        public static final int[] COUISeekBar;
        public static final int[] COUIShadowCardView;
        public static final int[] COUISideNavigationBar;
        public static final int[] COUISidePaneLayout;
        public static final int[] COUISimpleLock;
        public static final int[] COUISlideSelectPreference;
        public static final int[] COUISlideView;
        public static final int[] COUISnackBar;
        public static final int[] COUIStepperPreference;
        public static final int[] COUIStepperView;
        public static final int[] COUISwitch;
        public static final int[] COUISwitchPreference;
        public static final int[] COUITabItem;
        public static final int[] COUITabLayout;
        public static final int[] COUITagBackgroundView;
        public static final int[] COUITagMarqueeScrollView;
        public static final int[] COUITagView;
        public static final int[] COUITextAppearance;
        public static final int[] COUITextSwitcher;
        public static final int[] COUITextView;
        public static final int[] COUITheme;
        public static final int[] COUIToolTips;
        public static final int[] COUIToolbar;
        public static final int[] COUITouchSearchView;
        public static final int[] Capability;
        public static final int[] CardView;
        public static final int[] Carousel;
        public static final int[] CheckBoxPreference;
        public static final int[] CheckedTextView;
        public static final int[] Chip;
        public static final int[] ChipGroup;
        public static final int[] CircleImageView;
        public static final int[] CircleProgressViewStyle;
        public static final int[] CircularProgressIndicator;
        public static final int[] ClassicsFooter;
        public static final int[] ClassicsHeader;
        public static final int[] ClockFaceView;
        public static final int[] ClockHandView;
        public static final int[] CollapsingToolbarLayout;
        public static final int[] CollapsingToolbarLayout_Layout;
        public static final int[] ColorStateListItem;
        public static final int[] CommonXRoundImageView;
        public static final int[] CommonXTitleBar;
        public static final int[] CompoundButton;
        public static final int[] Constraint;
        public static final int[] ConstraintLayout_Layout;
        public static final int[] ConstraintLayout_ReactiveGuide;
        public static final int[] ConstraintLayout_placeholder;
        public static final int[] ConstraintOverride;
        public static final int[] ConstraintSet;
        public static final int[] ControlDistributeLinearLayout;
        public static final int[] ConvenientBanner;
        public static final int[] CoordinatorLayout;
        public static final int[] CoordinatorLayout_Layout;
        public static final int[] CornerImageView;
        public static final int[] CustomAttribute;
        public static final int[] CustomCardView;
        public static final int[] CustomItemSubTextView;
        public static final int[] DanmuPublishView;
        public static final int[] DanmuSwitchView;
        public static final int[] DashLineView;
        public static final int[] DefaultTimeBar;
        public static final int[] DialogPreference;
        public static final int[] DirectionTextView;
        public static final int[] DownloadProgressButtonStyle;
        public static final int[] DownloadProgressViewStyle;
        public static final int[] DragFloatingActionLayout;
        public static final int[] DrawableView;
        public static final int[] DrawerArrowToggle;
        public static final int[] DrawerLayout;
        public static final int[] DropBoxHeader;
        public static final int[] EditTextPreference;
        public static final int[] EffectiveAnimationView;
        public static final int[] ExtendedFloatingActionButton;
        public static final int[] ExtendedFloatingActionButton_Behavior_Layout;
        public static final int[] FlexboxLayout;
        public static final int[] FlexboxLayout_Layout;
        public static final int[] FloatingActionButton;
        public static final int[] FloatingActionButton_Behavior_Layout;
        public static final int[] FlowLayout;
        public static final int[] FlowLightView;
        public static final int[] FontFamily;
        public static final int[] FontFamilyFont;
        public static final int[] ForegroundLinearLayout;
        public static final int[] Fragment;
        public static final int[] FragmentContainerView;
        public static final int[] FullscreenPlayerView;
        public static final int[] FunGameHitBlockHeader;
        public static final int[] FunGameView;
        public static final int[] GHProgressWheel;
        public static final int[] GradientColor;
        public static final int[] GradientColorItem;
        public static final int[] GravitySnapRecyclerView;
        public static final int[] HeytapPlayerView;
        public static final int[] HorizontalInfiniteCycleViewPager;
        public static final int[] IgnoreWindowInsetsFrameLayout;
        public static final int[] ImageFilterView;
        public static final int[] Insets;
        public static final int[] KeyAttribute;
        public static final int[] KeyCycle;
        public static final int[] KeyFrame;
        public static final int[] KeyFramesAcceleration;
        public static final int[] KeyFramesVelocity;
        public static final int[] KeyPosition;
        public static final int[] KeyTimeCycle;
        public static final int[] KeyTrigger;
        public static final int[] Layout;
        public static final int[] LinearLayoutCompat;
        public static final int[] LinearLayoutCompat_Layout;
        public static final int[] LinearProgressIndicator;
        public static final int[] ListPopupWindow;
        public static final int[] ListPreference;
        public static final int[] LocalSeekBar;
        public static final int[] LongBanner;
        public static final int[] LottieAnimationView;
        public static final int[] MZBannerView;
        public static final int[] MaterialAlertDialog;
        public static final int[] MaterialAlertDialogTheme;
        public static final int[] MaterialAutoCompleteTextView;
        public static final int[] MaterialButton;
        public static final int[] MaterialButtonToggleGroup;
        public static final int[] MaterialCalendar;
        public static final int[] MaterialCalendarItem;
        public static final int[] MaterialCardView;
        public static final int[] MaterialCheckBox;
        public static final int[] MaterialDivider;
        public static final int[] MaterialHeader;
        public static final int[] MaterialRadioButton;
        public static final int[] MaterialShape;
        public static final int[] MaterialTextAppearance;
        public static final int[] MaterialTextView;
        public static final int[] MaterialTimePicker;
        public static final int[] MaterialToolbar;
        public static final int[] MaxHeightNestedScrollView;
        public static final int[] MenuGroup;
        public static final int[] MenuItem;
        public static final int[] MenuView;
        public static final int[] MgCircleImageView;
        public static final int[] MgCircleProgressBar;
        public static final int[] MockView;
        public static final int[] Motion;
        public static final int[] MotionEffect;
        public static final int[] MotionHelper;
        public static final int[] MotionLabel;
        public static final int[] MotionLayout;
        public static final int[] MotionScene;
        public static final int[] MotionTelltales;
        public static final int[] MountainSceneView;
        public static final int[] MultiSelectListPreference;
        public static final int[] NavigationBarActiveIndicator;
        public static final int[] NavigationBarView;
        public static final int[] NavigationRailView;
        public static final int[] NavigationView;
        public static final int[] NearBanner;
        public static final int[] NearDrawableIndicator;
        public static final int[] NestedScrollView;
        public static final int[] NiceImageView;
        public static final int[] NumberPicker;
        public static final int[] OnClick;
        public static final int[] OnSwipe;
        public static final int[] ParticlesSeekBar;
        public static final int[] PauseConvenientBanner;
        public static final int[] PhoenixHeader;
        public static final int[] PictorialShowView;
        public static final int[] PlaybackControlView;
        public static final int[] PlayerView;
        public static final int[] PopupWindow;
        public static final int[] PopupWindowBackgroundState;
        public static final int[] PopupWindowCompat;
        public static final int[] PraiseButton;
        public static final int[] Preference;
        public static final int[] PreferenceFragment;
        public static final int[] PreferenceFragmentCompat;
        public static final int[] PreferenceGroup;
        public static final int[] PreferenceImageView;
        public static final int[] PreferenceTheme;
        public static final int[] ProcessCloseView;
        public static final int[] ProgressWheel;
        public static final int[] PropertySet;
        public static final int[] RadialViewGroup;
        public static final int[] RadioGroup;
        public static final int[] RangeSlider;
        public static final int[] RecycleListView;
        public static final int[] RecyclerBanner;
        public static final int[] RecyclerView;
        public static final int[] RecyclerViewWithGestureDetectorMode;
        public static final int[] RedTipTextView;
        public static final int[] RotateTextView;
        public static final int[] RoundCornerImageView;
        public static final int[] RoundFrameLayout;
        public static final int[] RoundLayout;
        public static final int[] STHorizontalCardView;
        public static final int[] STPageStatusView;
        public static final int[] STReserveComponentButton;
        public static final int[] ScrimInsetsFrameLayout;
        public static final int[] ScrollView;
        public static final int[] ScrollingViewBehavior_Layout;
        public static final int[] SearchView;
        public static final int[] SeekBarPreference;
        public static final int[] ShapeAppearance;
        public static final int[] ShapeableImageView;
        public static final int[] ShimmerFrameLayout;
        public static final int[] ShortVideoView;
        public static final int[] SimpleImageView;
        public static final int[] SimplePlayerView;
        public static final int[] SimpleRoundPlayerView;
        public static final int[] SingleLineAppInfoView;
        public static final int[] SlideShapeView;
        public static final int[] Slider;
        public static final int[] SmartRefreshLayout;
        public static final int[] SmartRefreshLayout_Layout;
        public static final int[] SmoothImageView;
        public static final int[] Snackbar;
        public static final int[] SnackbarLayout;
        public static final int[] Spinner;
        public static final int[] SplitPairFilter;
        public static final int[] SplitPairRule;
        public static final int[] SplitPlaceholderRule;
        public static final int[] State;
        public static final int[] StateListDrawable;
        public static final int[] StateListDrawableItem;
        public static final int[] StateSet;
        public static final int[] StoreHouseHeader;
        public static final int[] SuitableFontView;
        public static final int[] SuperProgressViewStyle;
        public static final int[] SupportHorizontalPullLoadView;
        public static final int[] SupportHorizontalPullLoadView_LayoutParams;
        public static final int[] SwipeBackLayout;
        public static final int[] SwipeRefreshLayout;
        public static final int[] SwitchCompat;
        public static final int[] SwitchMaterial;
        public static final int[] SwitchPreference;
        public static final int[] SwitchPreferenceCompat;
        public static final int[] TabItem;
        public static final int[] TabLayout;
        public static final int[] TaurusHeader;
        public static final int[] TextAppearance;
        public static final int[] TextEffects;
        public static final int[] TextInputEditText;
        public static final int[] TextInputLayout;
        public static final int[] TextView;
        public static final int[] ThemeEnforcement;
        public static final int[] TimePicker;
        public static final int[] Toolbar;
        public static final int[] Tooltip;
        public static final int[] Transform;
        public static final int[] Transition;
        public static final int[] TwoLevelHeader;
        public static final int[] Variant;
        public static final int[] VerticalInfiniteCycleViewPager;
        public static final int[] VerticalTimeBarView;
        public static final int[] VideoAdvertCompleteView;
        public static final int[] VideoAdvertPlayerView;
        public static final int[] View;
        public static final int[] ViewBackgroundHelper;
        public static final int[] ViewDrawableStates;
        public static final int[] ViewDrawableStatesCompat;
        public static final int[] ViewGroup;
        public static final int[] ViewPager;
        public static final int[] ViewPager2;
        public static final int[] ViewStubCompat;
        public static final int[] ViewTransition;
        public static final int[] WaitTimeButton;
        public static final int[] WaveSwipeHeader;
        public static final int[] WebInputDialogView;
        public static final int[] YoliBorderImage;
        public static final int[] YoliCircleProgressBar;
        public static final int[] YoliSwitch;
        public static final int[] YoliVideocomBrowserInstallProgressCustom;
        public static final int[] appLvExpandableTextView;
        public static final int[] appLvProgressTimeBar;
        public static final int[] appLvProgressValueBar;
        public static final int[] appLvProgressValueColor;
        public static final int[] appLvVideoPlayerView;
        public static final int[] couiEditTextPreference;
        public static final int[] include;
        public static final int[] recycler_top_line;
        public static final int[] yoli_stablesuit_ButtonPreference;
        public static final int[] yoli_widget_BuoyBubbonView;

        static {
            ADRationalLayout = new int[]{2130968826, 2130969946, 2130970979, 2130970980};
            ActionBar = new int[]{2130968797, 2130968806, 2130968807, 2130969159, 2130969160, 2130969161, 2130969162,
                    2130969163, 2130969164, 2130969893, 2130969949, 2130969950, 2130970034, 2130970246, 2130970253,
                    2130970263, 2130970264, 2130970269, 2130970318, 2130970405, 2130970572, 2130970740, 2130970918,
                    2130970941, 2130970942, 2130971325, 2130971331, 2130971551, 2130971567};
            ActionBarLayout = new int[]{16842931};
            ActionMenuItemView = new int[]{16843071};
            ActionMenuView = new int[0];
            ActionMode = new int[]{2130968797, 2130968806, 2130969029, 2130970246, 2130971331, 2130971567};
            ActivityChooserView = new int[]{2130970083, 2130970334};
            ActivityFilter = new int[]{2130968630, 2130968632};
            ActivityRule = new int[]{2130968662};
            AdExpandableTextView = new int[]{2130968636, 2130968637, 2130968638, 2130968639, 2130968640, 2130968641,
                    2130968642, 2130968643, 2130968645};
            AdFlagCloseImageView = new int[]{2130970824, 2130970836};
            AdFlagCloseView = new int[]{2130970824, 2130970836};
            AdFlagCountDownView = new int[]{2130970811, 2130970823, 2130970835, 2130970837, 2130970838};
            AdapterView = new int[]{2130969088, 2130969105, 2130969106, 2130969116, 2130969122, 2130969123};
            AlertDialog = new int[]{16842994, 2130968907, 2130968908, 2130970556, 2130970557, 2130970736, 2130971166,
                    2130971179};
            AnimatedStateListDrawableCompat = new int[]{16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
            AnimatedStateListDrawableItem = new int[]{16842960, 16843161};
            AnimatedStateListDrawableTransition = new int[]{16843161, 16843849, 16843850, 16843851};
            AppBarLayout = new int[]{16842964, 16843919, 16844096, 2130970034, 2130970093, 2130970538, 2130970539,
                    2130971307};
            AppBarLayoutStates = new int[]{2130971300, 2130971301, 2130971303, 2130971304};
            AppBarLayout_Layout = new int[]{2130970523, 2130970524, 2130970525};
            AppCompatEmojiHelper = new int[0];
            AppCompatImageView = new int[]{16843033, 2130971216, 2130971548, 2130971550};
            AppCompatSeekBar = new int[]{16843074, 2130971531, 2130971532, 2130971533};
            AppCompatTextHelper = new int[]{16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667};
            AppCompatTextView = new int[]{16842804, 2130968790, 2130968791, 2130968792, 2130968793, 2130968794,
                    2130969998, 2130970000, 2130970001, 2130970003, 2130970005, 2130970006, 2130970007, 2130970008,
                    2130970040, 2130970157, 2130970198, 2130970207, 2130970437, 2130970545, 2130971417, 2130971481};
            AppCompatTheme = new int[]{16842839, 16842926, 2130968593, 2130968594, 2130968595, 2130968596, 2130968597,
                    2130968598, 2130968599, 2130968600, 2130968601, 2130968602, 2130968603, 2130968604, 2130968605,
                    2130968607, 2130968608, 2130968609, 2130968610, 2130968611, 2130968612, 2130968613, 2130968614,
                    2130968615, 2130968616, 2130968617, 2130968618, 2130968619, 2130968620, 2130968621, 2130968622,
                    2130968623, 2130968624, 2130968625, 2130968631, 2130968648, 2130968649, 2130968650, 2130968651,
                    2130968789, 2130968861, 2130968897, 2130968899, 2130968900, 2130968901, 2130968903, 2130968909,
                    2130968910, 2130968956, 2130968969, 2130969046, 2130969047, 2130969048, 2130969050, 2130969051,
                    2130969052, 2130969053, 2130969072, 2130969074, 2130969084, 2130969178, 2130969935, 2130969940,
                    2130969941, 2130969957, 2130969965, 2130970012, 2130970013, 2130970019, 2130970020, 2130970030,
                    2130970263, 2130970309, 2130970551, 2130970552, 2130970553, 2130970554, 2130970558, 2130970559,
                    2130970560, 2130970561, 2130970562, 2130970563, 2130970564, 2130970565, 2130970566, 2130970860,
                    2130970864, 2130970865, 2130970917, 2130970919, 2130970973, 2130970976, 2130970977, 2130970978,
                    2130971087, 2130971094, 2130971098, 2130971099, 2130971201, 2130971203, 2130971378, 2130971440,
                    2130971442, 2130971443, 2130971444, 2130971446, 2130971447, 2130971448, 2130971449, 2130971462,
                    2130971463, 2130971577, 2130971578, 2130971580, 2130971581, 2130971646, 2130971664, 2130971665,
                    2130971666, 2130971668, 2130971669, 2130971670, 2130971671, 2130971672, 2130971673, 2130971674};
            AspectRatioFrameLayout = new int[]{2130968771, 2130971003};
            AutoWrapTextViewWrapper = new int[]{2130970532, 2130970681, 2130971008};
            BackgroundStyle = new int[]{16843534, 2130971098};
            Badge = new int[]{2130968798, 2130968810, 2130968811, 2130968813, 2130968814, 2130968815, 2130970266,
                    2130970267, 2130970652, 2130970786, 2130971641, 2130971642};
            BallPulseFooter = new int[]{2130971223, 2130971224, 2130971271};
            Banner = new int[]{2130968816, 2130968817, 2130969923, 2130970314, 2130970329, 2130970330, 2130970331,
                    2130970332, 2130970333, 2130970385, 2130971071, 2130971569, 2130971570, 2130971572, 2130971573};
            BaseProgressIndicator = new int[]{16843065, 2130970251, 2130970320, 2130970687, 2130971150, 2130971152,
                    2130971601, 2130971604, 2130971606};
            BezierRadarHeader = new int[]{2130971222, 2130971241, 2130971272};
            BizcomAdInstallProgressCustom = new int[]{2130969890, 2130969897, 2130970256, 2130970257, 2130970369};
            BizcomAdNearInstallLoadProgress = new int[]{2130968884, 2130968918, 2130969055, 2130969056, 2130969466,
                    2130969472, 2130969473, 2130969474, 2130969475, 2130969476, 2130969477, 2130969915, 2130970351,
                    2130970769, 2130970944, 2130971501};
            BottomAppBar = new int[]{2130968808, 2130970034, 2130970110, 2130970111, 2130970114, 2130970115, 2130970116,
                    2130970254, 2130970739, 2130970851, 2130970853, 2130970854};
            BottomNavigationView = new int[]{16843072, 2130970399};
            BottomSheetBehavior_Layout = new int[]{16843039, 16843040, 16843840, 2130968808, 2130968832, 2130968833,
                    2130968834, 2130968835, 2130968836, 2130968838, 2130968839, 2130968840, 2130970219, 2130970598,
                    2130970599, 2130970600, 2130970851, 2130970853, 2130970854, 2130970858, 2130971116, 2130971119};
            BottomTimeSeekBar = new int[]{2130971536, 2130971537, 2130971538, 2130971539, 2130971540, 2130971541,
                    2130971542, 2130971543, 2130971544, 2130971545, 2130971546, 2130971547};
            BrowserInstallIcon = new int[]{2130970270, 2130970271, 2130970272, 2130970276, 2130970282, 2130970284};
            BubbleLayout = new int[]{16842927, 16842948, 2130968829, 2130968890, 2130968891, 2130968892, 2130968893,
                    2130968894};
            Button = new int[]{2130969114};
            ButtonBarLayout = new int[]{2130968658};
            COUIAlertDialog = new int[]{16842994, 2130968907, 2130968908, 2130970440, 2130970556, 2130970557,
                    2130970736, 2130971166, 2130971179};
            COUIAlertDialogBuilder = new int[]{16842927, 2130969165, 2130969166, 2130969888, 2130970238, 2130970359,
                    2130970363, 2130970366, 2130970374, 2130970383, 2130971667};
            COUIAlertDialogClipCornerLinearLayout = new int[]{2130969017};
            COUIAlertDialogMaxLinearLayout = new int[]{2130970654, 2130970665};
            COUIAppInfoPreference = new int[]{2130968694, 2130968773, 2130968776, 2130969185, 2130969186};
            COUIBanner = new int[]{2130969215, 2130969220, 2130969495, 2130969515, 2130969559, 2130969601};
            COUIBaseListItemView = new int[]{2130968783, 2130968785, 2130968786, 2130970269, 2130970275, 2130971336,
                    2130971551, 2130971663};
            COUIBottomSheetDialog = new int[]{2130969430, 2130969481, 2130969688, 2130970860, 2130970861, 2130970862,
                    2130970863};
            COUIButton = new int[]{16842904, 2130968665, 2130968667, 2130968884, 2130968996, 2130969030, 2130969623,
                    2130969929, 2130969947, 2130969999, 2130970002, 2130970086, 2130970364, 2130970379, 2130970569,
                    2130970774, 2130970937, 2130970938, 2130971063, 2130971316, 2130971317};
            COUIButtonBarLayout = new int[]{2130968898, 2130968902, 2130970210, 2130971639};
            COUIButtonLayout = new int[]{2130969498, 2130970265, 2130971640};
            COUIButtonPreference = new int[]{2130968885, 2130968886, 2130968887, 2130968888};
            COUICalendarPicker = new int[]{16843055, 16843132, 16843133, 16843581, 16843583, 16843584, 16843595,
                    16843596, 16843924, 16843925, 16843926, 16843927, 16843928, 16843929, 16843930, 16843955};
            COUICalendarView = new int[]{16843581, 16843583, 16843584};
            COUICardEntrancePreference = new int[]{2130970069, 2130971163, 2130971549};
            COUICardInstructionPreference = new int[]{2130970352};
            COUICardListSelectedItemLayout = new int[]{2130969251, 2130969253, 2130970555};
            COUICardView = new int[]{16843071, 16843072, 2130968928, 2130968929, 2130968932, 2130968934, 2130968935,
                    2130968936, 2130969167, 2130969168, 2130969170, 2130969171, 2130969173, 2130969250};
            COUICheckBox = new int[]{2130969213, 2130969234, 2130969260};
            COUICheckBoxPreference = new int[]{2130969258};
            COUICheckBoxPreferenceCategory = new int[]{2130969920};
            COUIChip = new int[]{2130968952, 2130968957, 2130968960, 2130968968, 2130968975, 2130969948, 2130970799,
                    2130971625, 2130971626};
            COUICircleProgressBar = new int[]{2130969265, 2130969268, 2130969269, 2130969270, 2130969271, 2130969275,
                    2130969276};
            COUICircularProgressBar = new int[]{2130969277, 2130969278, 2130969279, 2130969280, 2130969281, 2130969282,
                    2130969285, 2130969287, 2130969288, 2130969289};
            COUICodeInputView = new int[]{2130969292, 2130969415};
            COUICollapsableAppBarLayout = new int[]{2130970060, 2130970701, 2130971294, 2130971327};
            COUICollapsingToolbarLayout = new int[]{2130970290};
            COUICompProgressIndicator = new int[]{2130969216, 2130969505, 2130969516, 2130969517, 2130969518,
                    2130969520, 2130969600, 2130969696, 2130969697, 2130969802, 2130970570};
            COUICompleteStateView = new int[]{2130968669, 2130968681, 2130969138, 2130971328, 2130971564};
            COUIComponentMaxHeightScrollView = new int[0];
            COUICustomLinearLayoutForPreference = new int[]{2130969203, 2130969217, 2130969521, 2130969533};
            COUICustomListSelectedLinearLayout = new int[]{2130969588};
            COUIDatePicker = new int[]{2130968828, 2130968919, 2130968920, 2130968921, 2130969856, 2130969907,
                    2130969909, 2130969910, 2130970064, 2130970242, 2130970244, 2130970245, 2130970353, 2130970653,
                    2130970685, 2130971202, 2130971682, 2130971683};
            COUIDividerAppBarLayout = new int[]{2130969955, 2130969956, 2130969962, 2130969963, 2130970237};
            COUIDraggableVerticalLinearLayout = new int[]{2130969993, 2130969994, 2130970239};
            COUIEditText = new int[]{16842906, 16843088, 2130969035, 2130969036, 2130969192, 2130969219, 2130969383,
                    2130969387, 2130969395, 2130969396, 2130969397, 2130969398, 2130969399, 2130969402, 2130969422,
                    2130969439, 2130969440, 2130969709, 2130969710, 2130970970, 2130970988};
            COUIEmptyStateView = new int[]{16843033, 2130968627, 2130968666, 2130968668, 2130968669, 2130968676,
                    2130968681, 2130970044, 2130971328, 2130971564};
            COUIEmptyStatusPage = new int[]{2130969408, 2130969409, 2130969410, 2130969411};
            COUIFloatingButton = new int[]{16842766, 2130970113, 2130970118, 2130970123, 2130970124, 2130970125,
                    2130970127, 2130970595, 2130970596};
            COUIFloatingButtonLabel = new int[]{16843033, 2130970112, 2130970119, 2130970120, 2130970121, 2130970122,
                    2130971216};
            COUIFlowLayout = new int[]{2130970092, 2130970416, 2130970546, 2130970661, 2130970662};
            COUIFullPageStatement = new int[]{16842994, 2130968775, 2130968866, 2130969424, 2130969425, 2130969427,
                    2130969428, 2130969429, 2130970082};
            COUIFullscreenScanView = new int[]{2130969931, 2130970358, 2130970384, 2130971157, 2130971167, 2130971551,
                    2130971589};
            COUIGridLayout = new int[]{2130968970, 2130968971, 2130968972, 2130968973, 2130968974, 2130969450,
                    2130969851, 2130970229, 2130970655, 2130970688, 2130971199};
            COUIGridRecyclerView = new int[]{2130968970, 2130968971, 2130968972, 2130968973, 2130968974, 2130969450,
                    2130969851, 2130970229, 2130970655, 2130970688, 2130971199};
            COUIHalfHeightHorizontalPaddingLinearLayout = new int[]{2130970159};
            COUIHintRedDot = new int[]{2130969379, 2130969389, 2130969405, 2130969433, 2130969441, 2130969444,
                    2130969445, 2130969446, 2130969447, 2130969448, 2130969449, 2130969493, 2130969494, 2130969531,
                    2130969698, 2130969699};
            COUIHorizontalProgressBar = new int[]{2130969451, 2130969452, 2130969454};
            COUIIconButton = new int[]{2130970277, 2130970278, 2130970279, 2130970280, 2130970281};
            COUIIconSeekBar = new int[]{2130969455, 2130969456, 2130969458};
            COUIInputPreference = new int[]{2130969378, 2130969486};
            COUIInputView = new int[]{2130969393, 2130969412, 2130969413, 2130969414, 2130969438, 2130969461,
                    2130969465, 2130969562, 2130969822};
            COUIInstallLoadProgress = new int[]{2130968884, 2130969466, 2130969467, 2130969472, 2130969474, 2130969475,
                    2130969476, 2130969477, 2130969711, 2130969810, 2130969811, 2130969813, 2130969947};
            COUIIntentSeekBar = new int[]{2130969652, 2130969665};
            COUILinearLayout = new int[]{2130969528, 2130969529};
            COUIListView = new int[]{2130969627, 2130969628, 2130969629};
            COUILoadInstallProgressPreference = new int[]{2130968798, 2130970349, 2130970350, 2130970943, 2130970944,
                    2130970945};
            COUILoadProgress = new int[]{2130969382, 2130969503, 2130969527, 2130969590, 2130969702, 2130969866,
                    2130969867, 2130969868, 2130969870, 2130970567};
            COUILoadingPreferenceCategory = new int[]{2130969861, 2130969862, 2130971498};
            COUILoadingView = new int[]{2130969506, 2130969507, 2130969508, 2130969512, 2130969513};
            COUILockPatternView = new int[]{2130969418, 2130969557, 2130969563, 2130969599, 2130969712};
            COUILockScreenPwdInputLayout = new int[]{2130969413, 2130969461, 2130969462, 2130969465, 2130969482};
            COUILottieLoadingView = new int[]{2130969516, 2130969518, 2130969520};
            COUILunarDatePicker = new int[]{2130969856};
            COUIMarkPreference = new int[]{2130969524, 2130969526};
            COUIMaxHeightScrollView = new int[]{2130971069, 2130971070};
            COUIMenuPreference = new int[]{16842788, 16842930, 16843256, 2130970231, 2130970663};
            COUINavigationMenuView = new int[]{2130969227, 2130969228, 2130969417, 2130969484, 2130969537, 2130969538,
                    2130969539, 2130969540, 2130969541, 2130969542, 2130969543, 2130969742, 2130969823, 2130970743};
            COUINavigationRailView = new int[]{2130970742};
            COUINestedScrollableHost = new int[]{2130969263, 2130969561};
            COUINumberPicker = new int[]{2130969016, 2130969423, 2130969480, 2130969535, 2130969536, 2130969549,
                    2130969564, 2130969565, 2130969566, 2130969567, 2130969568, 2130969569, 2130969570, 2130969571,
                    2130969853, 2130970063, 2130970195, 2130970354, 2130970355, 2130970356, 2130970357, 2130970788,
                    2130970791, 2130971100, 2130971101, 2130971295};
            COUINumericKeyboard = new int[]{2130969266, 2130969386, 2130969491, 2130969492, 2130969496, 2130969497,
                    2130969499, 2130969500, 2130969550, 2130969551, 2130969552, 2130969554, 2130969680, 2130969689,
                    2130969852, 2130969854, 2130969855};
            COUIPageIndicator = new int[]{2130969980, 2130969981, 2130969982, 2130969983, 2130969984, 2130969985,
                    2130969986, 2130969987, 2130969988, 2130971599};
            COUIPageIndicator2 = new int[]{2130969980, 2130969981, 2130969982, 2130969983, 2130969984, 2130969985,
                    2130969986, 2130969987, 2130969988, 2130971599};
            COUIPagerFooterPreference = new int[]{2130971677};
            COUIPanelPercentFrameLayout = new int[]{2130970660};
            COUIPercentWidthConstraintLayout = new int[]{2130970230, 2130970376, 2130970855, 2130970859, 2130970879,
                    2130970880};
            COUIPercentWidthConstraintLayout_Layout = new int[]{2130970512, 2130970522};
            COUIPercentWidthFrameLayout = new int[]{2130970230, 2130970376, 2130970855, 2130970859, 2130970879,
                    2130970880};
            COUIPercentWidthFrameLayout_Layout = new int[]{2130970512, 2130970522};
            COUIPercentWidthLinearLayout = new int[]{2130970230, 2130970376, 2130970855, 2130970859, 2130970879,
                    2130970880};
            COUIPercentWidthLinearLayout_Layout = new int[]{2130970512, 2130970522};
            COUIPercentWidthListView = new int[]{2130969501, 2130970376, 2130970855, 2130970859, 2130970879, 2130970880};
            COUIPercentWidthRecyclerView = new int[]{2130969597, 2130970376, 2130970855, 2130970859};
            COUIPercentWidthRelativeLayout = new int[]{2130970230, 2130970376, 2130970855, 2130970859, 2130970879,
                    2130970880};
            COUIPercentWidthRelativeLayout_Layout = new int[]{2130970512, 2130970522};
            COUIPickersCommonAttrs = new int[]{2130969572};
            COUIPreference = new int[]{2130968784, 2130969211, 2130969212, 2130969221, 2130969290, 2130969385,
                    2130969388, 2130969416, 2130969459, 2130969460, 2130969479, 2130969548, 2130969681, 2130969687,
                    2130969713, 2130969857, 2130969858, 2130969860, 2130970061, 2130970062, 2130970236, 2130970283,
                    2130970360, 2130970368, 2130970381, 2130970932, 2130971566};
            COUIPreferenceCategory = new int[]{2130969859, 2130970291, 2130970293, 2130970365, 2130970378, 2130971499,
                    2130971500, 2130971571, 2130971574, 2130971587};
            COUIRecommendedPreference = new int[]{2130970985, 2130970986, 2130970987};
            COUIRecyclerView = new int[]{2130969598, 2130969627, 2130969628, 2130969629};
            COUIRedDotFrameLayout = new int[]{2130968663, 2130968664, 2130969446, 2130969448};
            COUIRotateView = new int[]{2130971343, 2130971344, 2130971349, 2130971350, 2130971359};
            COUIRoundImageView = new int[]{2130969223, 2130969431, 2130969432, 2130969622, 2130969847, 2130970370,
                    2130971184};
            COUIScrollView = new int[]{2130969625};
            COUISearchBar = new int[]{2130969631, 2130969632, 2130970216, 2130970217, 2130970346, 2130970347,
                    2130970783, 2130971084};
            COUISearchHistoryView = new int[]{2130969924, 2130970092, 2130970661, 2130971551};
            COUISearchViewAnimate = new int[]{16842927, 2130968905, 2130969631, 2130969632, 2130969634, 2130969635,
                    2130969638, 2130970216, 2130970217, 2130970345, 2130970346, 2130970347, 2130970782, 2130970783,
                    2130971083, 2130971084};
            COUISectionSeekBar = new int[0];
            COUISeekBar = new int[]{2130969642, 2130969643, 2130969644, 2130969645, 2130969646, 2130969647, 2130969648,
                    2130969649, 2130969650, 2130969651, 2130969653, 2130969654, 2130969655, 2130969656, 2130969658,
                    2130969659, 2130969660, 2130969661, 2130969662, 2130969663, 2130969664, 2130969666, 2130969667,
                    2130969668, 2130969669, 2130969670, 2130969671, 2130969673, 2130969674, 2130969675, 2130969676,
                    2130969677, 2130969678, 2130969679};
            COUIShadowCardView = new int[]{2130969246, 2130969247, 2130969248, 2130969249, 2130969255, 2130969256,
                    2130969301, 2130969434, 2130969435, 2130969436, 2130969437, 2130969682, 2130969683, 2130969684,
                    2130969685, 2130969709, 2130969710};
            COUISideNavigationBar = new int[]{2130970376};
            COUISidePaneLayout = new int[]{2130969878, 2130970087, 2130970158};
            COUISimpleLock = new int[]{2130969267, 2130969419, 2130969556, 2130969596};
            COUISlideSelectPreference = new int[]{2130969863, 2130969864};
            COUISlideView = new int[]{2130968805, 2130969944, 2130970396, 2130971185, 2130971590};
            COUISnackBar = new int[]{2130969700, 2130969917, 2130970375, 2130971187};
            COUIStepperPreference = new int[]{2130969381, 2130969530, 2130969534, 2130969849};
            COUIStepperView = new int[]{2130969381, 2130969530, 2130969534, 2130969704, 2130969705, 2130969707,
                    2130969849};
            COUISwitch = new int[]{2130968818, 2130968819, 2130968821, 2130968998, 2130970338, 2130970339, 2130970340,
                    2130970341, 2130970568, 2130970842, 2130970843, 2130970844, 2130970845, 2130970846, 2130970847,
                    2130971509, 2130971510, 2130971511, 2130971512, 2130971513};
            COUISwitchPreference = new int[]{2130970240};
            COUITabItem = new int[]{16842754, 16842994, 16843087};
            COUITabLayout = new int[]{2130969719, 2130969720, 2130969721, 2130969722, 2130969723, 2130969724,
                    2130969725, 2130969726, 2130969727, 2130969728, 2130969729, 2130969730, 2130969731, 2130969732,
                    2130969733, 2130969734, 2130969735, 2130969737, 2130969738, 2130969739, 2130969740, 2130969741,
                    2130969743, 2130969744, 2130969745, 2130969746, 2130969747, 2130969748, 2130969749, 2130969750,
                    2130969751, 2130969752, 2130969753};
            COUITagBackgroundView = new int[]{2130969302, 2130969754, 2130969755, 2130969756, 2130969757, 2130969760,
                    2130969761, 2130969762, 2130969763};
            COUITagMarqueeScrollView = new int[]{2130969758, 2130969759};
            COUITagView = new int[]{2130969391, 2130969392, 2130969764, 2130969765, 2130969766, 2130969767, 2130969768};
            COUITextAppearance = new int[]{16843288, 2130970547};
            COUITextSwitcher = new int[]{2130969209, 2130969210, 2130969222, 2130969406, 2130969624, 2130969715,
                    2130969769, 2130969796, 2130969807, 2130969808};
            COUITextView = new int[]{16842804, 16843288};
            COUITheme = new int[]{2130969407, 2130969483, 2130970361, 2130970362, 2130971298, 2130971675, 2130971676};
            COUIToolTips = new int[]{2130969824, 2130969825, 2130969826, 2130969827, 2130969828, 2130969829, 2130969830,
                    2130969831, 2130969832, 2130969833, 2130969834, 2130969835, 2130969837, 2130969839, 2130969840,
                    2130969841, 2130969842};
            COUIToolbar = new int[]{16842927, 2130970692, 2130971340, 2130971341, 2130971342, 2130971345, 2130971346,
                    2130971347, 2130971348, 2130971351, 2130971352, 2130971353, 2130971354, 2130971355, 2130971356,
                    2130971358, 2130971360, 2130971361, 2130971362, 2130971363, 2130971364, 2130971365, 2130971366,
                    2130971367, 2130971368, 2130971369, 2130971370, 2130971371, 2130971552, 2130971568};
            COUITouchSearchView = new int[]{2130969205, 2130969218, 2130969420, 2130969421, 2130969487, 2130969488,
                    2130969489, 2130969490, 2130969522, 2130969523, 2130969573, 2130969577, 2130969578, 2130969579,
                    2130969580, 2130969581, 2130969582, 2130969583, 2130969584, 2130969585, 2130969586, 2130969843,
                    2130969845, 2130969848};
            Capability = new int[]{2130970962, 2130971148};
            CardView = new int[]{16843071, 16843072, 2130968928, 2130968929, 2130968932, 2130968934, 2130968935,
                    2130968936, 2130969167, 2130969168, 2130969170, 2130969171, 2130969173};
            Carousel = new int[]{2130968938, 2130968939, 2130968940, 2130968941, 2130968942, 2130968943, 2130968944,
                    2130968945, 2130968946, 2130968947};
            CheckBoxPreference = new int[]{16843247, 16843248, 16843249, 2130969945, 2130971338, 2130971339};
            CheckedTextView = new int[]{16843016, 2130968953, 2130968954, 2130968955};
            Chip = new int[]{16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237, 2130968961,
                    2130968962, 2130968966, 2130968967, 2130968976, 2130968977, 2130968978, 2130968980, 2130968981,
                    2130968982, 2130968983, 2130968984, 2130968985, 2130968986, 2130968991, 2130968992, 2130968993,
                    2130968995, 2130969022, 2130969023, 2130969024, 2130969025, 2130969026, 2130969027, 2130969028,
                    2130970068, 2130970252, 2130970273, 2130970287, 2130971021, 2130971116, 2130971119, 2130971159,
                    2130971466, 2130971495};
            ChipGroup = new int[]{2130968959, 2130968987, 2130968988, 2130968989, 2130971102, 2130971180, 2130971182};
            CircleImageView = new int[]{2130968856, 2130968857, 2130969007, 2130969008, 2130969009, 2130969010,
                    2130969011, 2130970974, 2130971122};
            CircleProgressViewStyle = new int[]{2130968997, 2130970974, 2130971014, 2130971015, 2130971317, 2130971461};
            CircularProgressIndicator = new int[]{2130970321, 2130970323, 2130970328};
            ClassicsFooter = new int[]{2130971222, 2130971224, 2130971228, 2130971229, 2130971230, 2130971231,
                    2130971232, 2130971233, 2130971255, 2130971272, 2130971275, 2130971276, 2130971277, 2130971278,
                    2130971279, 2130971280, 2130971281, 2130971284};
            ClassicsHeader = new int[]{2130971222, 2130971224, 2130971228, 2130971229, 2130971230, 2130971231,
                    2130971232, 2130971233, 2130971242, 2130971255, 2130971272, 2130971275, 2130971276, 2130971277,
                    2130971279, 2130971280, 2130971281, 2130971282, 2130971283, 2130971284, 2130971285, 2130971286};
            ClockFaceView = new int[]{2130969018, 2130969021};
            ClockHandView = new int[]{2130969019, 2130970640, 2130971103};
            CollapsingToolbarLayout = new int[]{2130969037, 2130969038, 2130969039, 2130969174, 2130970095, 2130970096,
                    2130970097, 2130970098, 2130970099, 2130970100, 2130970101, 2130970102, 2130970109, 2130970209,
                    2130970659, 2130971066, 2130971068, 2130971308, 2130971551, 2130971554, 2130971556, 2130971563,
                    2130971575};
            CollapsingToolbarLayout_Layout = new int[]{2130970449, 2130970450};
            ColorStateListItem = new int[]{16843173, 16843551, 16844359, 2130968659, 2130970433};
            CommonXRoundImageView = new int[]{2130969096, 2130969097, 2130969099, 2130969100, 2130969101, 2130969107,
                    2130969108, 2130969110, 2130969111, 2130969126, 2130969127, 2130969128, 2130969129, 2130969130,
                    2130969131, 2130969132, 2130969135, 2130969136, 2130969137};
            CommonXTitleBar = new int[]{2130969089, 2130969090, 2130969091, 2130969092, 2130969093, 2130969094,
                    2130969095, 2130969121};
            CompoundButton = new int[]{16843015, 2130968904, 2130968915, 2130968916};
            Constraint = new int[]{16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001,
                    16843002, 16843039, 16843040, 16843071, 16843072, 16843551, 16843552, 16843553, 16843554, 16843555,
                    16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840,
                    2130968690, 2130968691, 2130968823, 2130968824, 2130968825, 2130968950, 2130969154, 2130969155,
                    2130969997, 2130970176, 2130970177, 2130970178, 2130970179, 2130970180, 2130970181, 2130970182,
                    2130970183, 2130970184, 2130970185, 2130970186, 2130970187, 2130970188, 2130970190, 2130970191,
                    2130970192, 2130970193, 2130970194, 2130970232, 2130970451, 2130970452, 2130970453, 2130970454,
                    2130970455, 2130970456, 2130970457, 2130970458, 2130970459, 2130970460, 2130970461, 2130970462,
                    2130970463, 2130970464, 2130970465, 2130970466, 2130970467, 2130970468, 2130970469, 2130970470,
                    2130970471, 2130970472, 2130970473, 2130970474, 2130970475, 2130970476, 2130970477, 2130970478,
                    2130970479, 2130970480, 2130970481, 2130970482, 2130970483, 2130970484, 2130970485, 2130970486,
                    2130970487, 2130970488, 2130970489, 2130970490, 2130970491, 2130970492, 2130970493, 2130970494,
                    2130970495, 2130970496, 2130970500, 2130970501, 2130970505, 2130970506, 2130970507, 2130970508,
                    2130970509, 2130970510, 2130970511, 2130970515, 2130970530, 2130970725, 2130970726, 2130970873,
                    2130970901, 2130970915, 2130970957, 2130970958, 2130970959, 2130971609, 2130971611, 2130971613,
                    2130971652};
            ConstraintLayout_Layout = new int[]{16842948, 16842965, 16842966, 16842967, 16842968, 16842969, 16842972,
                    16842996, 16842997, 16842998, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071,
                    16843072, 16843699, 16843700, 16843701, 16843702, 16843840, 16844091, 16844092, 2130968823,
                    2130968824, 2130968825, 2130968950, 2130969002, 2130969003, 2130969004, 2130969005, 2130969006,
                    2130969151, 2130969154, 2130969155, 2130970176, 2130970177, 2130970178, 2130970179, 2130970180,
                    2130970181, 2130970182, 2130970183, 2130970184, 2130970185, 2130970186, 2130970187, 2130970188,
                    2130970190, 2130970191, 2130970192, 2130970193, 2130970194, 2130970232, 2130970441, 2130970451,
                    2130970452, 2130970453, 2130970454, 2130970455, 2130970456, 2130970457, 2130970458, 2130970459,
                    2130970460, 2130970461, 2130970462, 2130970463, 2130970464, 2130970465, 2130970466, 2130970467,
                    2130970468, 2130970469, 2130970470, 2130970471, 2130970472, 2130970473, 2130970474, 2130970475,
                    2130970476, 2130970477, 2130970478, 2130970479, 2130970480, 2130970481, 2130970482, 2130970483,
                    2130970484, 2130970485, 2130970486, 2130970487, 2130970488, 2130970489, 2130970490, 2130970491,
                    2130970492, 2130970493, 2130970494, 2130970495, 2130970496, 2130970500, 2130970501, 2130970505,
                    2130970506, 2130970507, 2130970508, 2130970509, 2130970510, 2130970511, 2130970515, 2130970520,
                    2130970530};
            ConstraintLayout_ReactiveGuide = new int[]{2130970981, 2130970982, 2130970983, 2130970984};
            ConstraintLayout_placeholder = new int[]{2130969157, 2130970908};
            ConstraintOverride = new int[]{16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000,
                    16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843551, 16843552, 16843553, 16843554,
                    16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840,
                    2130968690, 2130968691, 2130968823, 2130968824, 2130968825, 2130968950, 2130969154, 2130969997,
                    2130970176, 2130970177, 2130970178, 2130970179, 2130970180, 2130970181, 2130970182, 2130970183,
                    2130970184, 2130970185, 2130970186, 2130970187, 2130970188, 2130970190, 2130970191, 2130970192,
                    2130970193, 2130970194, 2130970232, 2130970451, 2130970452, 2130970453, 2130970457, 2130970461,
                    2130970462, 2130970463, 2130970466, 2130970467, 2130970468, 2130970469, 2130970470, 2130970471,
                    2130970472, 2130970473, 2130970474, 2130970475, 2130970476, 2130970477, 2130970480, 2130970485,
                    2130970486, 2130970489, 2130970490, 2130970491, 2130970492, 2130970493, 2130970494, 2130970495,
                    2130970496, 2130970500, 2130970501, 2130970505, 2130970506, 2130970507, 2130970508, 2130970509,
                    2130970510, 2130970511, 2130970515, 2130970530, 2130970725, 2130970726, 2130970727, 2130970873,
                    2130970901, 2130970915, 2130970957, 2130970958, 2130970959, 2130971609, 2130971611, 2130971613,
                    2130971652};
            ConstraintSet = new int[]{16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001,
                    16843002, 16843039, 16843040, 16843071, 16843072, 16843189, 16843190, 16843551, 16843552, 16843553,
                    16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770,
                    16843840, 2130968690, 2130968691, 2130968823, 2130968824, 2130968825, 2130968950, 2130969150,
                    2130969154, 2130969155, 2130969928, 2130969997, 2130970176, 2130970177, 2130970178, 2130970179,
                    2130970180, 2130970181, 2130970182, 2130970183, 2130970184, 2130970185, 2130970186, 2130970187,
                    2130970188, 2130970190, 2130970191, 2130970192, 2130970193, 2130970194, 2130970232, 2130970451,
                    2130970452, 2130970453, 2130970454, 2130970455, 2130970456, 2130970457, 2130970458, 2130970459,
                    2130970460, 2130970461, 2130970462, 2130970463, 2130970464, 2130970465, 2130970466, 2130970467,
                    2130970468, 2130970470, 2130970471, 2130970472, 2130970473, 2130970474, 2130970475, 2130970476,
                    2130970477, 2130970478, 2130970479, 2130970480, 2130970481, 2130970482, 2130970483, 2130970484,
                    2130970485, 2130970486, 2130970487, 2130970488, 2130970489, 2130970490, 2130970491, 2130970493,
                    2130970494, 2130970495, 2130970496, 2130970500, 2130970501, 2130970505, 2130970506, 2130970507,
                    2130970508, 2130970509, 2130970510, 2130970511, 2130970515, 2130970530, 2130970725, 2130970726,
                    2130970873, 2130970901, 2130970915, 2130970959, 2130971611, 2130971613};
            ControlDistributeLinearLayout = new int[]{2130969102};
            ConvenientBanner = new int[]{2130968922};
            CoordinatorLayout = new int[]{2130970432, 2130971306};
            CoordinatorLayout_Layout = new int[]{16842931, 2130970446, 2130970447, 2130970448, 2130970499, 2130970513,
                    2130970514};
            CornerImageView = new int[]{2130968856, 2130968857, 2130969198, 2130969199, 2130969200, 2130969201,
                    2130969202, 2130970342, 2130970343, 2130970386, 2130970388, 2130970601};
            CustomAttribute = new int[]{2130968787, 2130969884, 2130969886, 2130969887, 2130969889, 2130969891,
                    2130969892, 2130969894, 2130969895, 2130969896, 2130970674};
            CustomCardView = new int[]{16843071, 16843072, 2130968923, 2130968924, 2130968925, 2130968926, 2130968927,
                    2130968928, 2130968929, 2130968930, 2130968931, 2130968932, 2130968934, 2130968935, 2130968936,
                    2130969167, 2130969168, 2130969170, 2130969171, 2130969173, 2130971111, 2130971112};
            CustomItemSubTextView = new int[]{2130971382, 2130971496, 2130971497};
            DanmuPublishView = new int[]{2130970998, 2130970999, 2130971000, 2130971001, 2130971023, 2130971024,
                    2130971025, 2130971026, 2130971104, 2130971105, 2130971106, 2130971107, 2130971108, 2130971109,
                    2130971456, 2130971461, 2130971468, 2130971469, 2130971482, 2130971483, 2130971488, 2130971489,
                    2130971490, 2130971491};
            DanmuSwitchView = new int[]{2130970367};
            DashLineView = new int[]{2130969904, 2130969905, 2130969906, 2130969966, 2130969967};
            DefaultTimeBar = new int[]{2130968634, 2130968635, 2130968822, 2130968895, 2130970052, 2130970910,
                    2130970911, 2130971072, 2130971073, 2130971074, 2130971075, 2130971076, 2130971077, 2130971082,
                    2130971598, 2130971629};
            DialogPreference = new int[]{16843250, 16843251, 16843252, 16843253, 16843254, 16843255, 2130969936,
                    2130969937, 2130969938, 2130969942, 2130970775, 2130970920};
            DirectionTextView = new int[]{2130971465};
            DownloadProgressButtonStyle = new int[]{2130969968, 2130969969, 2130969970, 2130969971, 2130969972,
                    2130969973, 2130969974, 2130969975, 2130969976, 2130969977, 2130969978, 2130969979};
            DownloadProgressViewStyle = new int[]{2130969898, 2130969899, 2130969900, 2130969901, 2130969902,
                    2130969903};
            DragFloatingActionLayout = new int[]{2130970542, 2130971593, 2130971594, 2130971595, 2130971596};
            DrawableView = new int[]{2130968633, 2130968799, 2130969134, 2130970128, 2130970129, 2130970130, 2130970215,
                    2130970316, 2130970771, 2130970772, 2130970903, 2130970904, 2130971029, 2130971030, 2130971031,
                    2130971033, 2130971034, 2130971035, 2130971036, 2130971037, 2130971040, 2130971041, 2130971042,
                    2130971645};
            DrawerArrowToggle = new int[]{2130968779, 2130968780, 2130968820, 2130969045, 2130970004, 2130970218,
                    2130971200, 2130971514};
            DrawerLayout = new int[]{2130970034};
            DropBoxHeader = new int[]{2130969932, 2130969933, 2130969934};
            EditTextPreference = new int[]{2130971635};
            EffectiveAnimationView = new int[]{2130968669, 2130968670, 2130968671, 2130968672, 2130968673, 2130968674,
                    2130968675, 2130968676, 2130968677, 2130968678, 2130968679, 2130968680, 2130968681, 2130968682,
                    2130968683, 2130968684, 2130968686, 2130968687, 2130968688};
            ExtendedFloatingActionButton = new int[]{2130969034, 2130970034, 2130970103, 2130970252, 2130971159,
                    2130971176};
            ExtendedFloatingActionButton_Behavior_Layout = new int[]{2130968830, 2130968831};
            FlexboxLayout = new int[]{2130968652, 2130968653, 2130969952, 2130969953, 2130969954, 2130970164,
                    2130970165, 2130970428, 2130970657, 2130971153, 2130971154, 2130971155};
            FlexboxLayout_Layout = new int[]{2130970445, 2130970502, 2130970503, 2130970504, 2130970516, 2130970517,
                    2130970518, 2130970519, 2130970521, 2130970529};
            FloatingActionButton = new int[]{16842766, 2130968808, 2130968809, 2130968855, 2130970034, 2130970068,
                    2130970117, 2130970126, 2130970252, 2130970268, 2130970656, 2130970939, 2130971021, 2130971116,
                    2130971119, 2130971159, 2130971632};
            FloatingActionButton_Behavior_Layout = new int[]{2130968830};
            FlowLayout = new int[]{2130970416, 2130970546};
            FlowLightView = new int[]{2130968949, 2130970065, 2130970228, 2130970235, 2130970315, 2130970813,
                    2130970814, 2130970815, 2130970816, 2130970817, 2130970818, 2130970819, 2130970820, 2130970821,
                    2130970822, 2130971296};
            FontFamily = new int[]{2130970199, 2130970200, 2130970201, 2130970202, 2130970203, 2130970204, 2130970205};
            FontFamilyFont = new int[]{16844082, 16844083, 16844095, 16844143, 16844144, 2130970197, 2130970206,
                    2130970207, 2130970208, 2130971622};
            ForegroundLinearLayout = new int[]{16843017, 16843264, 2130970212};
            Fragment = new int[]{16842755, 16842960, 16842961};
            FragmentContainerView = new int[]{16842755, 16842961};
            FullscreenPlayerView = new int[]{2130970444};
            FunGameHitBlockHeader = new int[]{2130970138, 2130970139};
            FunGameView = new int[]{2130970137, 2130970140, 2130970141, 2130970142, 2130970143, 2130970144, 2130970145,
                    2130970146, 2130970147, 2130970148, 2130970149, 2130970150, 2130970151, 2130970152};
            GHProgressWheel = new int[]{2130968579, 2130968580, 2130968581, 2130968582, 2130968583, 2130968584,
                    2130968585, 2130968586, 2130968587, 2130968588};
            GradientColor = new int[]{16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275,
                    16844048, 16844049, 16844050, 16844051};
            GradientColorItem = new int[]{16843173, 16844052};
            GravitySnapRecyclerView = new int[]{2130971191, 2130971192, 2130971193, 2130971194, 2130971195, 2130971196};
            HeytapPlayerView = new int[]{2130969139, 2130970050, 2130970051, 2130970444};
            HorizontalInfiniteCycleViewPager = new int[]{2130970295, 2130970296, 2130970297, 2130970298, 2130970299,
                    2130970300, 2130970301, 2130970302};
            IgnoreWindowInsetsFrameLayout = new int[]{2130970305, 2130970306, 2130970307, 2130970308};
            ImageFilterView = new int[]{2130968661, 2130968841, 2130968884, 2130969177, 2130969881, 2130970310,
                    2130970311, 2130970312, 2130970313, 2130970849, 2130971028, 2130971032, 2130971044, 2130971656};
            Insets = new int[]{2130970598, 2130970599, 2130970600, 2130970851, 2130970853, 2130970854, 2130970858};
            KeyAttribute = new int[]{16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558,
                    16843559, 16843560, 16843770, 16843840, 2130969883, 2130970214, 2130970725, 2130970727, 2130971609,
                    2130971611, 2130971613};
            KeyCycle = new int[]{16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560,
                    16843770, 16843840, 2130969883, 2130970214, 2130970725, 2130970727, 2130971611, 2130971613,
                    2130971658, 2130971659, 2130971660, 2130971661, 2130971662};
            KeyFrame = new int[0];
            KeyFramesAcceleration = new int[0];
            KeyFramesVelocity = new int[0];
            KeyPosition = new int[]{2130969883, 2130969997, 2130970214, 2130970430, 2130970727, 2130970873, 2130970878,
                    2130970881, 2130970882, 2130970883, 2130971183, 2130971611};
            KeyTimeCycle = new int[]{16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560,
                    16843770, 16843840, 2130969883, 2130970214, 2130970725, 2130970727, 2130971611, 2130971613,
                    2130971657, 2130971658, 2130971659, 2130971660, 2130971661};
            KeyTrigger = new int[]{2130970214, 2130970727, 2130970728, 2130970729, 2130970792, 2130970794, 2130970795,
                    2130971615, 2130971616, 2130971617, 2130971648, 2130971649, 2130971650};
            Layout = new int[]{16842948, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843701, 16843702,
                    2130968823, 2130968824, 2130968825, 2130968950, 2130969154, 2130969155, 2130970232, 2130970451,
                    2130970452, 2130970453, 2130970454, 2130970455, 2130970456, 2130970457, 2130970458, 2130970459,
                    2130970460, 2130970461, 2130970462, 2130970463, 2130970464, 2130970465, 2130970466, 2130970467,
                    2130970468, 2130970469, 2130970470, 2130970471, 2130970472, 2130970473, 2130970474, 2130970475,
                    2130970476, 2130970477, 2130970478, 2130970479, 2130970480, 2130970481, 2130970482, 2130970483,
                    2130970484, 2130970486, 2130970487, 2130970488, 2130970489, 2130970490, 2130970491, 2130970492,
                    2130970493, 2130970494, 2130970495, 2130970496, 2130970500, 2130970501, 2130970505, 2130970506,
                    2130970507, 2130970508, 2130970509, 2130970510, 2130970511, 2130970515, 2130970530, 2130970654,
                    2130970665, 2130970686, 2130970694};
            LinearLayoutCompat = new int[]{16842927, 16842948, 16843046, 16843047, 16843048, 2130969950, 2130969961,
                    2130970670, 2130971156};
            LinearLayoutCompat_Layout = new int[]{16842931, 16842996, 16842997, 16843137};
            LinearProgressIndicator = new int[]{2130970317, 2130970322};
            ListPopupWindow = new int[]{16843436, 16843437};
            ListPreference = new int[]{16842930, 16843256, 2130970070, 2130970071, 2130971635};
            LocalSeekBar = new int[]{2130968634, 2130968635, 2130968822, 2130968895, 2130970052, 2130970910, 2130970911,
                    2130971072, 2130971073, 2130971074, 2130971075, 2130971076, 2130971077, 2130971078, 2130971079,
                    2130971080, 2130971081, 2130971082, 2130971598, 2130971629};
            LongBanner = new int[]{2130969943, 2130970576};
            LottieAnimationView = new int[]{2130970578, 2130970579, 2130970580, 2130970581, 2130970582, 2130970583,
                    2130970584, 2130970585, 2130970586, 2130970587, 2130970588, 2130970589, 2130970590, 2130970591,
                    2130970592, 2130970593};
            MZBannerView = new int[]{2130968922, 2130970319, 2130970324, 2130970325, 2130970326, 2130970327, 2130970683,
                    2130970800};
            MaterialAlertDialog = new int[]{2130968800, 2130968801, 2130968802, 2130968803};
            MaterialAlertDialogTheme = new int[]{2130970612, 2130970613, 2130970614, 2130970615, 2130970616, 2130970617};
            MaterialAutoCompleteTextView = new int[]{16843296, 2130971177, 2130971178};
            MaterialButton = new int[]{16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130968808,
                    2130968809, 2130969192, 2130970034, 2130970269, 2130970274, 2130970277, 2130970285, 2130970288,
                    2130970289, 2130971021, 2130971116, 2130971119, 2130971316, 2130971317};
            MaterialButtonToggleGroup = new int[]{2130968958, 2130971102, 2130971182};
            MaterialCalendar = new int[]{16843277, 2130969908, 2130969911, 2130969912, 2130969913, 2130970778,
                    2130970975, 2130971684, 2130971685, 2130971686};
            MaterialCalendarItem = new int[]{16843191, 16843192, 16843193, 16843194, 2130970397, 2130970409, 2130970410,
                    2130970417, 2130970418, 2130970422};
            MaterialCardView = new int[]{16843237, 2130968933, 2130968961, 2130968963, 2130968964, 2130968965,
                    2130968966, 2130971021, 2130971116, 2130971119, 2130971302, 2130971316, 2130971317};
            MaterialCheckBox = new int[]{2130968915, 2130968948, 2130971634};
            MaterialDivider = new int[]{2130969951, 2130969958, 2130969959, 2130969964, 2130970438};
            MaterialHeader = new int[]{2130970676, 2130970677, 2130970678, 2130970679, 2130970680};
            MaterialRadioButton = new int[]{2130968915, 2130971634};
            MaterialShape = new int[]{2130971116, 2130971119};
            MaterialTextAppearance = new int[]{16843958, 16844159, 2130970545};
            MaterialTextView = new int[]{16842804, 16844159, 2130970545};
            MaterialTimePicker = new int[]{2130969020, 2130970431};
            MaterialToolbar = new int[]{2130970573, 2130970575, 2130970739, 2130971326, 2130971553};
            MaxHeightNestedScrollView = new int[]{2130970654};
            MenuGroup = new int[]{16842766, 16842960, 16843156, 16843230, 16843231, 16843232};
            MenuItem = new int[]{16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233,
                    16843234, 16843235, 16843236, 16843237, 16843375, 2130968606, 2130968626, 2130968629, 2130968660,
                    2130969158, 2130970288, 2130970289, 2130970789, 2130971151, 2130971583};
            MenuView = new int[]{16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130970936,
                    2130971318};
            MgCircleImageView = new int[]{2130969007, 2130969008, 2130969009, 2130969010};
            MgCircleProgressBar = new int[]{2130969996, 2130970548, 2130970549, 2130970675, 2130970946, 2130970947,
                    2130970948, 2130970949, 2130970950, 2130970951, 2130970952, 2130970953, 2130970954};
            MockView = new int[]{2130970695, 2130970696, 2130970697, 2130970698, 2130970699, 2130970700};
            Motion = new int[]{2130968690, 2130968691, 2130969997, 2130970724, 2130970726, 2130970873, 2130970957,
                    2130970958, 2130970959, 2130971611};
            MotionEffect = new int[]{2130970714, 2130970715, 2130970716, 2130970717, 2130970718, 2130970719, 2130970720,
                    2130970721};
            MotionHelper = new int[]{2130970793, 2130970796};
            MotionLabel = new int[]{16842901, 16842902, 16842903, 16842904, 16842927, 16843087, 16843108, 16843692,
                    16844085, 2130968853, 2130968854, 2130971064, 2130971455, 2130971457, 2130971458, 2130971459,
                    2130971460, 2130971486, 2130971487, 2130971492, 2130971493, 2130971502, 2130971503, 2130971504,
                    2130971505};
            MotionLayout = new int[]{2130968777, 2130969882, 2130970441, 2130970702, 2130970725, 2130971160};
            MotionScene = new int[]{2130969914, 2130970442};
            MotionTelltales = new int[]{2130971414, 2130971415, 2130971416};
            MountainSceneView = new int[]{2130970734, 2130970735};
            MultiSelectListPreference = new int[]{16842930, 16843256, 2130970070, 2130970071};
            NavigationBarActiveIndicator = new int[]{16843093, 16843097, 16843173, 2130970597, 2130971116};
            NavigationBarView = new int[]{2130968808, 2130970034, 2130970394, 2130970395, 2130970401, 2130970402,
                    2130970406, 2130970407, 2130970408, 2130970420, 2130970421, 2130970422, 2130970436, 2130970671};
            NavigationRailView = new int[]{2130970243, 2130970404, 2130970672, 2130970851, 2130970858};
            NavigationView = new int[]{16842931, 16842964, 16842973, 16843039, 2130968867, 2130969958, 2130969959,
                    2130970010, 2130970034, 2130970243, 2130970395, 2130970398, 2130970400, 2130970401, 2130970402,
                    2130970403, 2130970408, 2130970409, 2130970410, 2130970411, 2130970412, 2130970413, 2130970414,
                    2130970415, 2130970419, 2130970422, 2130970423, 2130970671, 2130971116, 2130971119, 2130971320,
                    2130971321, 2130971322, 2130971323, 2130971584};
            NearBanner = new int[]{2130970745, 2130970746, 2130970747, 2130970748, 2130970749, 2130970750, 2130970751,
                    2130970752, 2130970753, 2130970754, 2130970755, 2130970756, 2130970757, 2130970758, 2130970759,
                    2130970760, 2130970761, 2130970762, 2130970763, 2130970764, 2130970765, 2130970766};
            NearDrawableIndicator = new int[]{2130970767, 2130970768};
            NestedScrollView = new int[]{2130969122};
            NiceImageView = new int[]{2130968856, 2130968857, 2130969198, 2130969199, 2130969200, 2130969201,
                    2130969202, 2130970342, 2130970343, 2130970386, 2130970388, 2130970601};
            NumberPicker = new int[]{2130971197};
            OnClick = new int[]{2130969014, 2130971413};
            OnSwipe = new int[]{2130968788, 2130969990, 2130969991, 2130969992, 2130970543, 2130970649, 2130970664,
                    2130970732, 2130970776, 2130970798, 2130971027, 2130971210, 2130971211, 2130971213, 2130971214,
                    2130971215, 2130971591, 2130971592, 2130971597};
            ParticlesSeekBar = new int[]{2130970866, 2130970867, 2130971088, 2130971089};
            PauseConvenientBanner = new int[]{2130970877};
            PhoenixHeader = new int[]{2130970886, 2130970887};
            PictorialShowView = new int[]{2130970892, 2130970893, 2130970894, 2130970895, 2130970896, 2130970897,
                    2130970898, 2130970899, 2130970900};
            PlaybackControlView = new int[]{2130968796, 2130969181, 2130969183, 2130970255, 2130970913, 2130970914,
                    2130971172, 2130971173, 2130971174, 2130971175, 2130971220, 2130971221};
            PlayerView = new int[]{2130968774, 2130968896, 2130969879, 2130969921, 2130970912, 2130971002, 2130971003,
                    2130971372};
            PopupWindow = new int[]{16843126, 16843465, 2130970848};
            PopupWindowBackgroundState = new int[]{2130971299};
            PopupWindowCompat = new int[]{16843465, 2130971357};
            PraiseButton = new int[]{2130968685, 2130969000, 2130970156, 2130970292, 2130970390, 2130970391, 2130970540,
                    2130970541, 2130971628};
            Preference = new int[]{16842754, 16842765, 16842766, 16842994, 16843233, 16843238, 16843240, 16843241,
                    16843242, 16843243, 16843244, 16843245, 16843246, 16843491, 16844124, 16844129, 2130968655,
                    2130968657, 2130969919, 2130969927, 2130970047, 2130970053, 2130970213, 2130970269, 2130970286,
                    2130970377, 2130970429, 2130970439, 2130970840, 2130970885, 2130971097, 2130971149, 2130971181,
                    2130971336, 2130971551, 2130971663};
            PreferenceFragment = new int[]{16842994, 16843049, 16843050, 2130968656};
            PreferenceFragmentCompat = new int[]{16842994, 16843049, 16843050, 2130968656};
            PreferenceGroup = new int[]{16843239, 2130970335, 2130970841};
            PreferenceImageView = new int[]{16843039, 16843040, 2130970654, 2130970665};
            PreferenceTheme = new int[]{2130968951, 2130969939, 2130970014, 2130970029, 2130970921, 2130970922,
                    2130970923, 2130970924, 2130970925, 2130970926, 2130970927, 2130970929, 2130970930, 2130970931,
                    2130971093, 2130971376, 2130971377};
            ProcessCloseView = new int[]{2130971016, 2130971017, 2130971018, 2130971019, 2130971020};
            ProgressWheel = new int[]{2130970602, 2130970603, 2130970604, 2130970605, 2130970606, 2130970607,
                    2130970608, 2130970609, 2130970610, 2130970611};
            PropertySet = new int[]{16842972, 16843551, 2130970485, 2130970725, 2130971652};
            RadialViewGroup = new int[]{2130970640};
            RadioGroup = new int[]{2130969113};
            RangeSlider = new int[]{2130970691, 2130971638};
            RecycleListView = new int[]{2130970850, 2130970857};
            RecyclerBanner = new int[]{16842948};
            RecyclerView = new int[]{16842948, 16842987, 16842993, 2130969109, 2130969112, 2130970131, 2130970132,
                    2130970133, 2130970134, 2130970135, 2130970443, 2130971005, 2130971198, 2130971287};
            RecyclerViewWithGestureDetectorMode = new int[]{2130970220};
            RedTipTextView = new int[]{2130970992};
            RotateTextView = new int[]{2130969922};
            RoundCornerImageView = new int[]{2130970534, 2130970537, 2130970974, 2130971010, 2130971013};
            RoundFrameLayout = new int[]{2130969291, 2130969871, 2130970824, 2130970834, 2130971006};
            RoundLayout = new int[]{2130968689, 2130968868, 2130968870, 2130970974, 2130971585, 2130971586};
            STHorizontalCardView = new int[]{2130968654, 2130969930, 2130970336, 2130970337, 2130970770, 2130970773,
                    2130971161, 2130971643, 2130971651};
            STPageStatusView = new int[]{2130968917, 2130970079, 2130970080, 2130970211, 2130970389, 2130970498,
                    2130970779, 2130970780, 2130971004};
            STReserveComponentButton = new int[]{2130968889};
            ScrimInsetsFrameLayout = new int[]{2130970348};
            ScrollView = new int[]{2130969122};
            ScrollingViewBehavior_Layout = new int[]{2130968837};
            SearchView = new int[]{16842970, 16843039, 16843296, 16843364, 2130969022, 2130969087, 2130969916,
                    2130970227, 2130970294, 2130970439, 2130970960, 2130970961, 2130971085, 2130971086, 2130971324,
                    2130971335, 2130971653};
            SeekBarPreference = new int[]{16842994, 16843062, 2130968644, 2130970684, 2130971092, 2130971162,
                    2130971631};
            ShapeAppearance = new int[]{2130969187, 2130969188, 2130969189, 2130969190, 2130969191, 2130969193,
                    2130969194, 2130969195, 2130969196, 2130969197};
            ShapeableImageView = new int[]{2130969167, 2130969168, 2130969169, 2130969170, 2130969171, 2130969172,
                    2130969173, 2130971116, 2130971119, 2130971316, 2130971317};
            ShimmerFrameLayout = new int[]{2130971127, 2130971128, 2130971129, 2130971130, 2130971131, 2130971132,
                    2130971133, 2130971134, 2130971135, 2130971136, 2130971137, 2130971138, 2130971139, 2130971140,
                    2130971141, 2130971142, 2130971143, 2130971144, 2130971145, 2130971146, 2130971147};
            ShortVideoView = new int[]{2130971169, 2130971217, 2130971219};
            SimpleImageView = new int[]{2130970812, 2130970825, 2130970826, 2130970827, 2130970828, 2130970829,
                    2130970830, 2130970831, 2130970832, 2130970833, 2130970834};
            SimplePlayerView = new int[]{2130968634, 2130968635, 2130968796, 2130968822, 2130968895, 2130969179,
                    2130969180, 2130969181, 2130969182, 2130970255, 2130970875, 2130970876, 2130970910, 2130970911,
                    2130970913, 2130970914, 2130971072, 2130971073, 2130971074, 2130971075, 2130971076, 2130971077,
                    2130971095, 2130971171, 2130971172, 2130971173, 2130971174, 2130971175, 2130971220, 2130971221,
                    2130971598, 2130971629, 2130971636, 2130971637};
            SimpleRoundPlayerView = new int[]{2130970827, 2130970828, 2130970831, 2130970832, 2130970834};
            SingleLineAppInfoView = new int[]{2130968695, 2130968696, 2130968697, 2130968698};
            SlideShapeView = new int[]{2130971121, 2130971314};
            Slider = new int[]{16842766, 16842788, 16843078, 16843486, 16843487, 2130970233, 2130970234, 2130970434,
                    2130970435, 2130971516, 2130971518, 2130971522, 2130971523, 2130971524, 2130971528, 2130971529,
                    2130971530, 2130971534, 2130971601, 2130971602, 2130971603, 2130971605};
            SmartRefreshLayout = new int[]{16842986, 16842987, 2130969098, 2130971222, 2130971225, 2130971226,
                    2130971227, 2130971234, 2130971235, 2130971236, 2130971237, 2130971238, 2130971239, 2130971240,
                    2130971243, 2130971244, 2130971245, 2130971246, 2130971247, 2130971248, 2130971250, 2130971251,
                    2130971252, 2130971253, 2130971256, 2130971257, 2130971260, 2130971261, 2130971262, 2130971263,
                    2130971264, 2130971265, 2130971266, 2130971267, 2130971268, 2130971269, 2130971272, 2130971273};
            SmartRefreshLayout_Layout = new int[]{2130970526, 2130970527};
            SmoothImageView = new int[]{2130971043};
            Snackbar = new int[]{2130971188, 2130971189, 2130971190};
            SnackbarLayout = new int[]{16843039, 2130968628, 2130968692, 2130968804, 2130968808, 2130968809, 2130970034,
                    2130970650};
            Spinner = new int[]{16842930, 16843126, 16843131, 16843362, 2130970918};
            SplitPairFilter = new int[]{2130970940, 2130971090, 2130971091};
            SplitPairRule = new int[]{2130969012, 2130970154, 2130970155, 2130971204, 2130971205, 2130971206,
                    2130971207};
            SplitPlaceholderRule = new int[]{2130970154, 2130970902, 2130971204, 2130971205, 2130971206, 2130971207,
                    2130971313};
            State = new int[]{16842960, 2130969156};
            StateListDrawable = new int[]{16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
            StateListDrawableItem = new int[]{16843161};
            StateSet = new int[]{2130969918};
            StoreHouseHeader = new int[]{2130971123, 2130971124, 2130971125, 2130971126};
            SuitableFontView = new int[]{2130971480};
            SuperProgressViewStyle = new int[]{2130968798, 2130970258};
            SupportHorizontalPullLoadView = new int[]{2130968781, 2130968782, 2130970160, 2130970161, 2130970162,
                    2130970163, 2130970666, 2130970667, 2130970668, 2130970669, 2130970733, 2130971022, 2130971315,
                    2130971618, 2130971619, 2130971620, 2130971621, 2130971624};
            SupportHorizontalPullLoadView_LayoutParams = new int[]{2130970497, 2130970528};
            SwipeBackLayout = new int[]{2130970017, 2130970018, 2130971113, 2130971114, 2130971115};
            SwipeRefreshLayout = new int[]{2130971373};
            SwitchCompat = new int[]{16843044, 16843045, 16843074, 2130971165, 2130971208, 2130971374, 2130971375,
                    2130971379, 2130971525, 2130971526, 2130971527, 2130971600, 2130971607, 2130971608};
            SwitchMaterial = new int[]{2130971634};
            SwitchPreference = new int[]{16843247, 16843248, 16843249, 16843627, 16843628, 2130969945, 2130971338,
                    2130971339, 2130971380, 2130971381};
            SwitchPreferenceCompat = new int[]{16843247, 16843248, 16843249, 16843627, 16843628, 2130969945, 2130971338,
                    2130971339, 2130971380, 2130971381};
            TabItem = new int[]{16842754, 16842994, 16843087};
            TabLayout = new int[]{2130971384, 2130971385, 2130971386, 2130971387, 2130971388, 2130971389, 2130971390,
                    2130971391, 2130971392, 2130971393, 2130971394, 2130971395, 2130971396, 2130971397, 2130971398,
                    2130971399, 2130971400, 2130971401, 2130971402, 2130971403, 2130971404, 2130971405, 2130971407,
                    2130971409, 2130971410, 2130971411};
            TaurusHeader = new int[]{2130971506};
            TextAppearance = new int[]{16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106,
                    16843107, 16843108, 16843692, 16844165, 2130970198, 2130970207, 2130971417, 2130971481};
            TextEffects = new int[]{16842901, 16842902, 16842903, 16843087, 16843105, 16843106, 16843107, 16843108,
                    16843692, 2130968853, 2130968854, 2130971467, 2130971486, 2130971487};
            TextInputEditText = new int[]{2130971475};
            TextInputLayout = new int[]{16842766, 16842906, 16843039, 16843071, 16843088, 16843095, 16843098,
                    2130968873, 2130968874, 2130968875, 2130968876, 2130968877, 2130968878, 2130968879, 2130968880,
                    2130968881, 2130968882, 2130968883, 2130969872, 2130969873, 2130969874, 2130969875, 2130969876,
                    2130969877, 2130970054, 2130970055, 2130970056, 2130970057, 2130970058, 2130970059, 2130970072,
                    2130970073, 2130970074, 2130970075, 2130970076, 2130970077, 2130970078, 2130970094, 2130970247,
                    2130970248, 2130970249, 2130970250, 2130970259, 2130970260, 2130970261, 2130970262, 2130970868,
                    2130970869, 2130970870, 2130970871, 2130970872, 2130970905, 2130970906, 2130970907, 2130970933,
                    2130970934, 2130970935, 2130971116, 2130971119, 2130971289, 2130971290, 2130971291, 2130971292,
                    2130971293, 2130971332, 2130971333, 2130971334};
            TextView = new int[]{2130969130, 2130969133};
            ThemeEnforcement = new int[]{16842804, 2130970066, 2130970067};
            TimePicker = new int[]{2130969814};
            Toolbar = new int[]{16842927, 16843072, 2130968906, 2130969032, 2130969033, 2130969159, 2130969160,
                    2130969161, 2130969162, 2130969163, 2130969164, 2130970572, 2130970574, 2130970651, 2130970671,
                    2130970737, 2130970738, 2130970918, 2130971325, 2130971329, 2130971330, 2130971551, 2130971557,
                    2130971558, 2130971559, 2130971560, 2130971561, 2130971562, 2130971565, 2130971566};
            Tooltip = new int[]{16842804, 16842904, 16842965, 16842998, 16843071, 16843072, 16843087, 2130968808};
            Transform = new int[]{16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559,
                    16843560, 16843770, 16843840, 2130971609};
            Transition = new int[]{16842960, 2130968795, 2130969152, 2130969153, 2130970015, 2130970442, 2130970722,
                    2130970873, 2130971288, 2130971610, 2130971612};
            TwoLevelHeader = new int[]{2130971249, 2130971254, 2130971258, 2130971259, 2130971270, 2130971274};
            Variant = new int[]{2130969156, 2130970994, 2130970995, 2130970996, 2130970997};
            VerticalInfiniteCycleViewPager = new int[]{2130970295, 2130970296, 2130970297, 2130970298, 2130970299,
                    2130970300, 2130970301, 2130970302};
            VerticalTimeBarView = new int[]{2130971535};
            VideoAdvertCompleteView = new int[]{2130968646, 2130971168};
            VideoAdvertPlayerView = new int[]{2130968646, 2130971168};
            View = new int[]{16842752, 16842970, 2130969103, 2130969114, 2130969115, 2130969117, 2130969124, 2130970852,
                    2130970856, 2130971507};
            ViewBackgroundHelper = new int[]{16842964, 2130968808, 2130968809};
            ViewDrawableStates = new int[]{16842908, 16842909, 16842910, 16842913, 16842919, 16843518, 16843547,
                    16843623, 16843624, 16843625};
            ViewDrawableStatesCompat = new int[]{16842908, 16842909, 16842910, 16842913, 16842919, 16843518, 16843547,
                    16843623, 16843624, 16843625};
            ViewGroup = new int[]{2130969105};
            ViewPager = new int[]{2130969088, 2130969105, 2130969118, 2130969119, 2130969120, 2130969125, 2130970427};
            ViewPager2 = new int[]{16842948};
            ViewStubCompat = new int[]{16842960, 16842994, 16842995};
            ViewTransition = new int[]{16842960, 2130968589, 2130968590, 2130969013, 2130970015, 2130970303, 2130970304,
                    2130970722, 2130970727, 2130970797, 2130970873, 2130971110, 2130971610, 2130971630, 2130971647};
            WaitTimeButton = new int[]{2130970993, 2130971654, 2130971655};
            WaveSwipeHeader = new int[]{2130971678, 2130971679, 2130971680, 2130971681};
            WebInputDialogView = new int[]{2130969140, 2130969141, 2130969142, 2130969143, 2130969144, 2130969145,
                    2130969146, 2130969147, 2130969148, 2130969149, 2130969989, 2130970021, 2130970022, 2130970023,
                    2130970024, 2130970025, 2130970026, 2130970027, 2130970028, 2130970031, 2130970032, 2130970041,
                    2130970042, 2130970043, 2130970221, 2130970222, 2130970223, 2130970224, 2130970225, 2130970226,
                    2130970344, 2130970594, 2130970673, 2130970888, 2130970889, 2130970890, 2130970891, 2130970963,
                    2130970964, 2130970965, 2130970966, 2130970967, 2130970968, 2130970969, 2130970971, 2130970972,
                    2130971470, 2130971471, 2130971588};
            YoliBorderImage = new int[]{2130968856, 2130968857, 2130970909, 2130971038, 2130971039};
            YoliCircleProgressBar = new int[]{2130971688, 2130971689, 2130971690, 2130971691, 2130971692, 2130971693};
            YoliSwitch = new int[]{2130971687, 2130971694};
            YoliVideocomBrowserInstallProgressCustom = new int[]{2130970256, 2130970369};
            appLvExpandableTextView = new int[]{2130968699, 2130968700, 2130968702, 2130968703, 2130968704, 2130968705,
                    2130968706, 2130968707, 2130968708};
            appLvProgressTimeBar = new int[]{2130968709, 2130968710, 2130968711, 2130968712, 2130968713, 2130968714,
                    2130968715, 2130968716, 2130968717, 2130968718, 2130968719, 2130968720, 2130968721, 2130968723,
                    2130968724, 2130968725, 2130968726, 2130968727, 2130968728, 2130968729, 2130968731, 2130968732,
                    2130968733, 2130968734, 2130968735, 2130968736, 2130968738, 2130968739, 2130968740, 2130968741,
                    2130968742, 2130968743, 2130968744, 2130968745, 2130968746};
            appLvProgressValueBar = new int[]{2130968701, 2130968722, 2130968730, 2130968737, 2130968747, 2130968748,
                    2130968749, 2130968750, 2130968751, 2130968756, 2130968757, 2130968758, 2130968759, 2130968760,
                    2130968761, 2130968762, 2130968763, 2130968764, 2130968765, 2130968766, 2130968767, 2130968768,
                    2130968769, 2130968770};
            appLvProgressValueColor = new int[]{2130968752, 2130968753, 2130968754, 2130968755};
            appLvVideoPlayerView = new int[]{2130968772};
            couiEditTextPreference = new int[]{2130969714};
            include = new int[]{2130969151};
            recycler_top_line = new int[]{2130970531, 2130970544, 2130970545, 2130970989, 2130970990, 2130971007};
            yoli_stablesuit_ButtonPreference = new int[]{2130971698};
            yoli_widget_BuoyBubbonView = new int[]{2130971699, 2130971700, 2130971701, 2130971702, 2130971703,
                    2130971704, 2130971705, 2130971706};
        }

        private styleable() {
        }
    }
}
