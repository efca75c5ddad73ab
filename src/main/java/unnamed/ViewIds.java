/*
 * Holds 1064 public int constants with fixed values, so that other classes can use each number by
 * its field name instead of writing the number itself. Every value has the same upper 16 bits,
 * 0x7f09. The lower 16 bits count up by one in declaration order, from 0x0000 at ALT to 0x0427 at
 * zoom, so no two constants are equal. The names are laid out in character-code order: digits come
 * before uppercase letters, uppercase letters before the underscore, and the underscore before
 * lowercase letters. There are no methods, no mutable state and no required order of calls; the
 * class only supplies values.
 */
package unnamed;

/**
 * A final class whose members are all static final int fields with literal initializers, and which
 * has no methods. Nothing in it changes at run time and nothing has to be set up first. Callers
 * read fields such as ViewIds.closeButton directly, without an instance. Under the Java language
 * rules, each field is a compile-time constant expression.
 */
public final class ViewIds {
    /**
     * ALT opens the block because uppercase letters have lower character codes than lowercase
     * ones, so the six all-capital names take positions 0 through 5. Its lower 16 bits are zero,
     * which makes 0x7f090000, or 2131296256 in decimal, the base value. Every later constant
     * equals this base plus its zero-based position. For example, SYM at position 5 is 0x7f090005,
     * and shifting any value right by 16 gives 0x7f09.
     */
    public final static int ALT = 0x7f090000;
    public final static int CTRL = 0x7f090001;
    public final static int FUNCTION = 0x7f090002;
    public final static int META = 0x7f090003;
    public final static int SHIFT = 0x7f090004;
    /**
     * SYM ends the uppercase run at 0x7f090005, and the next name, acceptButton, is 0x7f090006.
     * The switch from capital names to lowercase ones therefore leaves no gap in the values.
     */
    public final static int SYM = 0x7f090005;
    public final static int acceptButton = 0x7f090006;
    /**
     * After the shared accessibility_ prefix, the word action sorts before custom. That puts this
     * constant at 0x7f090007, just ahead of the custom action group.
     */
    public final static int accessibility_action_clickable_span = 0x7f090007;
    /**
     * The 32 accessibility_custom_action names, with suffixes 0 through 31, occupy 0x7f090008 to
     * 0x7f090027. They are ordered as text, not as numbers: _0, _1, then _10 to _19, then _2, and
     * so on. So the value for suffix N cannot be computed as 0x7f090008 plus N. _0 and _1 happen
     * to fit that formula, at 0x7f090008 and 0x7f090009, but it fails from the next name onward.
     */
    public final static int accessibility_custom_action_0 = 0x7f090008;
    public final static int accessibility_custom_action_1 = 0x7f090009;
    /**
     * _10 lands at 0x7f09000a, directly after _1, because the string 10 sorts before the string 2.
     * The group-base-plus-suffix formula would predict 0x7f090012 here, but that value actually
     * belongs to _18.
     */
    public final static int accessibility_custom_action_10 = 0x7f09000a;
    public final static int accessibility_custom_action_11 = 0x7f09000b;
    public final static int accessibility_custom_action_12 = 0x7f09000c;
    public final static int accessibility_custom_action_13 = 0x7f09000d;
    public final static int accessibility_custom_action_14 = 0x7f09000e;
    public final static int accessibility_custom_action_15 = 0x7f09000f;
    public final static int accessibility_custom_action_16 = 0x7f090010;
    public final static int accessibility_custom_action_17 = 0x7f090011;
    public final static int accessibility_custom_action_18 = 0x7f090012;
    public final static int accessibility_custom_action_19 = 0x7f090013;
    /**
     * _2 comes only after all ten names from _10 to _19. Its value, 0x7f090014, is therefore
     * eleven above _1 at 0x7f090009 rather than one above it, and _20 to _29 follow it in turn.
     */
    public final static int accessibility_custom_action_2 = 0x7f090014;
    public final static int accessibility_custom_action_20 = 0x7f090015;
    public final static int accessibility_custom_action_21 = 0x7f090016;
    public final static int accessibility_custom_action_22 = 0x7f090017;
    public final static int accessibility_custom_action_23 = 0x7f090018;
    public final static int accessibility_custom_action_24 = 0x7f090019;
    public final static int accessibility_custom_action_25 = 0x7f09001a;
    public final static int accessibility_custom_action_26 = 0x7f09001b;
    public final static int accessibility_custom_action_27 = 0x7f09001c;
    public final static int accessibility_custom_action_28 = 0x7f09001d;
    public final static int accessibility_custom_action_29 = 0x7f09001e;
    /**
     * _3 is 0x7f09001f. Because the suffixes stop at 31, only _30 and _31 also start with 3, which
     * is why _4 is just three steps further on, at 0x7f090022.
     */
    public final static int accessibility_custom_action_3 = 0x7f09001f;
    public final static int accessibility_custom_action_30 = 0x7f090020;
    public final static int accessibility_custom_action_31 = 0x7f090021;
    /**
     * From _4 to _9, no longer suffix begins with the same digit. These six names therefore run
     * one step apart, from 0x7f090022 through 0x7f090027, which closes the group.
     */
    public final static int accessibility_custom_action_4 = 0x7f090022;
    public final static int accessibility_custom_action_5 = 0x7f090023;
    public final static int accessibility_custom_action_6 = 0x7f090024;
    public final static int accessibility_custom_action_7 = 0x7f090025;
    public final static int accessibility_custom_action_8 = 0x7f090026;
    public final static int accessibility_custom_action_9 = 0x7f090027;
    /**
     * action0 sorts before action_bar because the digit 0 has a lower character code than the
     * underscore. The same rule places the whole action_ block ahead of actions, since the
     * underscore is lower than the letter s.
     */
    public final static int action0 = 0x7f090028;
    /**
     * Because these are compile-time constants, javac copies the literal value, here 0x7f090029,
     * into each class that reads action_bar instead of looking it up at run time. A class compiled
     * against one value keeps that value until it is itself recompiled. A changed number here
     * therefore reaches only the classes compiled after the change.
     */
    public final static int action_bar = 0x7f090029;
    public final static int action_bar_activity_content = 0x7f09002a;
    public final static int action_bar_container = 0x7f09002b;
    public final static int action_bar_root = 0x7f09002c;
    public final static int action_bar_spinner = 0x7f09002d;
    public final static int action_bar_subtitle = 0x7f09002e;
    public final static int action_bar_title = 0x7f09002f;
    /**
     * Constant expressions like action_container can serve as case labels in a switch over an int.
     * This works because all values in the class are distinct. Two fields holding the same number,
     * used in one switch, would give duplicate case labels, which the compiler rejects.
     */
    public final static int action_container = 0x7f090030;
    public final static int action_context_bar = 0x7f090031;
    public final static int action_divider = 0x7f090032;
    public final static int action_image = 0x7f090033;
    public final static int action_menu_divider = 0x7f090034;
    public final static int action_menu_presenter = 0x7f090035;
    public final static int action_mode_bar = 0x7f090036;
    public final static int action_mode_bar_stub = 0x7f090037;
    public final static int action_mode_close_button = 0x7f090038;
    public final static int action_share = 0x7f090039;
    public final static int action_text = 0x7f09003a;
    public final static int actions = 0x7f09003b;
    public final static int activity_chooser_view_content = 0x7f09003c;
    public final static int adAttributionView = 0x7f09003d;
    public final static int adHolderView = 0x7f09003e;
    /**
     * ad_choices_container comes after adAttributionView and adHolderView, because uppercase
     * letters sort below the underscore. It comes before add, because the underscore sorts below
     * lowercase d. Names starting with ad, ad_ and add are therefore interleaved purely by
     * character code.
     */
    public final static int ad_choices_container = 0x7f09003f;
    public final static int ad_control_button = 0x7f090040;
    public final static int ad_controls_view = 0x7f090041;
    public final static int ad_external_link = 0x7f090042;
    public final static int ad_launch = 0x7f090043;
    public final static int ad_presenter_view = 0x7f090044;
    public final static int ad_remaining = 0x7f090045;
    public final static int ad_skip_time = 0x7f090046;
    public final static int ad_text = 0x7f090047;
    /**
     * add, at 0x7f090048, is a separate constant from addCoinsImageView and addEntryImageView. A
     * name that is a prefix of a longer name sorts first, which is why add directly precedes both
     * of them.
     */
    public final static int add = 0x7f090048;
    public final static int addCoinsImageView = 0x7f090049;
    public final static int addEntryImageView = 0x7f09004a;
    public final static int additionalOffersTutorialFragment = 0x7f09004b;
    public final static int addressEditText = 0x7f09004c;
    public final static int addressEditTextUnderlineView = 0x7f09004d;
    public final static int addressLabelTextView = 0x7f09004e;
    public final static int addressTextView = 0x7f09004f;
    public final static int addressView = 0x7f090050;
    public final static int adjust_height = 0x7f090051;
    public final static int adjust_width = 0x7f090052;
    public final static int agreeButton = 0x7f090053;
    public final static int album = 0x7f090054;
    public final static int alertDialogContentBackgroundConstraintLayout = 0x7f090055;
    public final static int alertTitle = 0x7f090056;
    public final static int alignBounds = 0x7f090057;
    public final static int alignMargins = 0x7f090058;
    /**
     * Short names like all and always are ordinary fields whose values come only from their
     * position: 0x7f090059 and 0x7f09005a. Nothing in the class ties a value to the meaning of its
     * name, so code has to use the field name, never a guessed number.
     */
    public final static int all = 0x7f090059;
    public final static int always = 0x7f09005a;
    public final static int amount = 0x7f09005b;
    public final static int amountEditText = 0x7f09005c;
    public final static int amountTextView = 0x7f09005d;
    public final static int amount_layout = 0x7f09005e;
    public final static int animatedView = 0x7f09005f;
    public final static int animation = 0x7f090060;
    public final static int artist = 0x7f090061;
    public final static int async = 0x7f090062;
    public final static int attached_images_layout = 0x7f090063;
    public final static int attentionImageView = 0x7f090064;
    public final static int auto = 0x7f090065;
    public final static int automatic = 0x7f090066;
    public final static int awardGiftImageView = 0x7f090067;
    public final static int awardTextView = 0x7f090068;
    public final static int backArrowImageView = 0x7f090069;
    public final static int backButton = 0x7f09006a;
    public final static int backgroundView = 0x7f09006b;
    public final static int badgeActiveImageView = 0x7f09006c;
    public final static int badgeArrowImageView = 0x7f09006d;
    public final static int badgeCategoryNameTextView = 0x7f09006e;
    public final static int badgeImageView = 0x7f09006f;
    public final static int badgeInactiveImageView = 0x7f090070;
    public final static int badgeLabelTextView = 0x7f090071;
    public final static int badgesRecyclerView = 0x7f090072;
    public final static int badgesTab = 0x7f090073;
    public final static int badgesTabContainer = 0x7f090074;
    public final static int badgesTutorialLayout = 0x7f090075;
    public final static int balanceImage = 0x7f090076;
    public final static int balanceOfferwallDropDown = 0x7f090077;
    public final static int banner = 0x7f090078;
    public final static int banner_ad_view_container = 0x7f090079;
    public final static int banner_control_button = 0x7f09007a;
    public final static int banner_control_view = 0x7f09007b;
    public final static int banner_label = 0x7f09007c;
    public final static int barrier = 0x7f09007d;
    public final static int basic_controls = 0x7f09007e;
    public final static int beginning = 0x7f09007f;
    public final static int blackHanSansRegular = 0x7f090080;
    public final static int blocking = 0x7f090081;
    public final static int blueCircle = 0x7f090082;
    public final static int body = 0x7f090083;
    public final static int bold = 0x7f090084;
    /**
     * bottom precedes bottomDashedLineView and the other camel-case bottom names because it is
     * their common prefix. bottom_bar_background follows bottomSeparatorView because S is below
     * the underscore, which splits the bottom names into two runs.
     */
    public final static int bottom = 0x7f090085;
    public final static int bottomDashedLineView = 0x7f090086;
    public final static int bottomNavigationView = 0x7f090087;
    public final static int bottomSeparatorView = 0x7f090088;
    public final static int bottom_bar_background = 0x7f090089;
    public final static int bottom_bar_left = 0x7f09008a;
    public final static int bottom_divider = 0x7f09008b;
    public final static int bottom_view = 0x7f09008c;
    public final static int box_count = 0x7f09008d;
    public final static int browser_actions_header_text = 0x7f09008e;
    public final static int browser_actions_menu_item_icon = 0x7f09008f;
    public final static int browser_actions_menu_item_text = 0x7f090090;
    public final static int browser_actions_menu_items = 0x7f090091;
    public final static int browser_actions_menu_view = 0x7f090092;
    public final static int bubbleLayout = 0x7f090093;
    /**
     * button is a prefix of buttonPanel, so the two are neighbours at 0x7f090094 and 0x7f090095.
     * dialog_button and cancel_button end in the same word but sit far away, at 0x7f09011d and
     * 0x7f0900a2, because only the start of a name decides its position.
     */
    public final static int button = 0x7f090094;
    public final static int buttonPanel = 0x7f090095;
    public final static int calendarActiveImageView = 0x7f090096;
    public final static int calendarDayStateNextImageView = 0x7f090097;
    public final static int calendarExplImageView = 0x7f090098;
    public final static int calendarFirstArrowImageView = 0x7f090099;
    public final static int calendarGridRecyclerView = 0x7f09009a;
    public final static int calendarInactiveImageView = 0x7f09009b;
    public final static int calendarRecyclerView = 0x7f09009c;
    public final static int calendarSecondArrowImageView = 0x7f09009d;
    public final static int calendarTakenImageView = 0x7f09009e;
    public final static int calendarTutorialLayout = 0x7f09009f;
    /**
     * cancelButton and cancel_button differ only in case and an underscore, yet they hold
     * different values, 0x7f0900a0 and 0x7f0900a2, with cancel_action at 0x7f0900a1 between them.
     * Using one where the other was meant compiles without complaint but yields a different
     * number.
     */
    public final static int cancelButton = 0x7f0900a0;
    public final static int cancel_action = 0x7f0900a1;
    public final static int cancel_button = 0x7f0900a2;
    public final static int cardViewHolder = 0x7f0900a3;
    /**
     * The nine names beginning with cell run from cellEightLottieView at 0x7f0900a4 to
     * cellTwoLottieView at 0x7f0900ac. They follow the alphabetical order of the spelled-out
     * number words, not counting order. cellOneLottieView sits at 0x7f0900a8, fifth in the run, so
     * a cell's position cannot be derived from its number word.
     */
    public final static int cellEightLottieView = 0x7f0900a4;
    public final static int cellFiveLottieView = 0x7f0900a5;
    public final static int cellFourLottieView = 0x7f0900a6;
    public final static int cellNineLottieView = 0x7f0900a7;
    public final static int cellOneLottieView = 0x7f0900a8;
    public final static int cellSevenLottieView = 0x7f0900a9;
    public final static int cellSixLottieView = 0x7f0900aa;
    public final static int cellThreeLottieView = 0x7f0900ab;
    public final static int cellTwoLottieView = 0x7f0900ac;
    public final static int center = 0x7f0900ad;
    public final static int centerOptionTextView = 0x7f0900ae;
    public final static int center_horizontal = 0x7f0900af;
    public final static int center_vertical = 0x7f0900b0;
    public final static int center_view = 0x7f0900b1;
    public final static int center_view_background = 0x7f0900b2;
    public final static int chains = 0x7f0900b3;
    public final static int changeProfilePictureTextView = 0x7f0900b4;
    /**
     * check, checkBox and checkbox are three separate constants at 0x7f0900b5, 0x7f0900b6 and
     * 0x7f0900b7. The two that differ only in the case of b put checkBox first, because uppercase
     * B (code 66) is below lowercase b (code 98).
     */
    public final static int check = 0x7f0900b5;
    public final static int checkBox = 0x7f0900b6;
    public final static int checkbox = 0x7f0900b7;
    public final static int checkbox_layout = 0x7f0900b8;
    public final static int checked = 0x7f0900b9;
    public final static int chestActiveImageView = 0x7f0900ba;
    public final static int chestDurationTextView = 0x7f0900bb;
    public final static int chestFirstArrowImageView = 0x7f0900bc;
    public final static int chestHolderView = 0x7f0900bd;
    public final static int chestImageView = 0x7f0900be;
    public final static int chestInactiveImageView = 0x7f0900bf;
    public final static int chestSecondArrowImageView = 0x7f0900c0;
    public final static int chestTakenImageView = 0x7f0900c1;
    public final static int chestsTutorialLayout = 0x7f0900c2;
    public final static int chooseButton = 0x7f0900c3;
    public final static int chooserImageView = 0x7f0900c4;
    public final static int christmasDayTextView = 0x7f0900c5;
    public final static int chronometer = 0x7f0900c6;
    public final static int click_status = 0x7f0900c7;
    public final static int clip_horizontal = 0x7f0900c8;
    public final static int clip_vertical = 0x7f0900c9;
    /**
     * closeBtn at 0x7f0900ca and closeButton at 0x7f0900cb are distinct values despite their
     * similar names. closeVideoBtn follows them at 0x7f0900cc, because V sorts above B in the
     * position where the two names first differ.
     */
    public final static int closeBtn = 0x7f0900ca;
    public final static int closeButton = 0x7f0900cb;
    public final static int closeVideoBtn = 0x7f0900cc;
    public final static int codeInputHolder = 0x7f0900cd;
    public final static int coinAmountTextView = 0x7f0900ce;
    public final static int coinCardView = 0x7f0900cf;
    public final static int coinCollectImageView = 0x7f0900d0;
    public final static int coinCountHolder = 0x7f0900d1;
    public final static int coinGiftImageView = 0x7f0900d2;
    public final static int coinHolderTextView = 0x7f0900d3;
    public final static int coinImageView = 0x7f0900d4;
    public final static int coinPrimaryImageView = 0x7f0900d5;
    public final static int coinsCountPrizeTextView = 0x7f0900d6;
    public final static int coinsCountTextView = 0x7f0900d7;
    public final static int coinsIncreaseHolderLayout = 0x7f0900d8;
    public final static int coinsPrimaryCountTextView = 0x7f0900d9;
    public final static int coinsSmallCountTextView = 0x7f0900da;
    public final static int collapseActionView = 0x7f0900db;
    /**
     * The ten names beginning with com_ form one unbroken run, from 0x7f0900dc through 0x7f0900e5.
     * The run sits right after collapseActionView because l sorts below m. The prefix has no
     * effect on the values beyond deciding that position.
     */
    public final static int com_facebook_body_frame = 0x7f0900dc;
    public final static int com_facebook_button_xout = 0x7f0900dd;
    public final static int com_facebook_device_auth_instructions = 0x7f0900de;
    public final static int com_facebook_fragment_container = 0x7f0900df;
    public final static int com_facebook_login_fragment_progress_bar = 0x7f0900e0;
    public final static int com_facebook_smart_instructions_0 = 0x7f0900e1;
    public final static int com_facebook_smart_instructions_or = 0x7f0900e2;
    public final static int com_facebook_tooltip_bubble_view_bottom_pointer = 0x7f0900e3;
    public final static int com_facebook_tooltip_bubble_view_text_body = 0x7f0900e4;
    public final static int com_facebook_tooltip_bubble_view_top_pointer = 0x7f0900e5;
    public final static int completed_this_offer = 0x7f0900e6;
    public final static int confirmButton = 0x7f0900e7;
    public final static int confirmation_code = 0x7f0900e8;
    public final static int congratsTextView = 0x7f0900e9;
    public final static int constraintLayout = 0x7f0900ea;
    public final static int container = 0x7f0900eb;
    public final static int containerView = 0x7f0900ec;
    public final static int content = 0x7f0900ed;
    public final static int contentHolderConstraintLayout = 0x7f0900ee;
    public final static int contentHolderScrollView = 0x7f0900ef;
    public final static int contentHolderView = 0x7f0900f0;
    public final static int contentPanel = 0x7f0900f1;
    public final static int content_view = 0x7f0900f2;
    public final static int convertButton = 0x7f0900f3;
    public final static int converterTextView = 0x7f0900f4;
    public final static int coordinator = 0x7f0900f5;
    public final static int copyLinkButton = 0x7f0900f6;
    public final static int creditsTextView = 0x7f0900f7;
    public final static int cta = 0x7f0900f8;
    public final static int currencyAmountTextView = 0x7f0900f9;
    public final static int currencyCheckoutTextView = 0x7f0900fa;
    public final static int currencyConverterView = 0x7f0900fb;
    public final static int currencyFullNameTextView = 0x7f0900fc;
    public final static int currencyTextView = 0x7f0900fd;
    public final static int currencyTypeTextView = 0x7f0900fe;
    /**
     * currency_name follows currencyTypeTextView, because within the shared currency prefix every
     * uppercase next letter sorts below the underscore. currentBalanceOfferwallTextView comes
     * next, because at the first differing character the c of currency sorts below the t of
     * current.
     */
    public final static int currency_name = 0x7f0900ff;
    public final static int currentBalanceOfferwallTextView = 0x7f090100;
    public final static int currentBalanceTextView = 0x7f090101;
    public final static int currentGiveawaysHolderCL = 0x7f090102;
    public final static int currentGiveawaysTextView = 0x7f090103;
    public final static int custom = 0x7f090104;
    public final static int customPanel = 0x7f090105;
    public final static int dailyLeaderboardRecyclerView = 0x7f090106;
    public final static int dark = 0x7f090107;
    public final static int dataBinding = 0x7f090108;
    public final static int dataHolderLayout = 0x7f090109;
    public final static int dataLabelTextView = 0x7f09010a;
    public final static int dateOfWithdrawTextView = 0x7f09010b;
    public final static int dateTextView = 0x7f09010c;
    public final static int declineButton = 0x7f09010d;
    public final static int decor_content_parent = 0x7f09010e;
    public final static int default_activity_button = 0x7f09010f;
    public final static int deleteProfileButton = 0x7f090110;
    public final static int descTextView = 0x7f090111;
    public final static int description = 0x7f090112;
    public final static int descriptionLabelTextView = 0x7f090113;
    public final static int descriptionTextView = 0x7f090114;
    public final static int design_bottom_sheet = 0x7f090115;
    public final static int design_menu_item_action_area = 0x7f090116;
    public final static int design_menu_item_action_area_stub = 0x7f090117;
    public final static int design_menu_item_text = 0x7f090118;
    public final static int design_navigation_view = 0x7f090119;
    public final static int detailImageView = 0x7f09011a;
    public final static int detailedGiveawayFragment = 0x7f09011b;
    public final static int detailsButton = 0x7f09011c;
    public final static int dialog_button = 0x7f09011d;
    public final static int didNotReceivedTextView = 0x7f09011e;
    public final static int dimensions = 0x7f09011f;
    public final static int direct = 0x7f090120;
    public final static int disableHome = 0x7f090121;
    public final static int display_always = 0x7f090122;
    /**
     * The sixteen dot names carry two single digits, each from 0 to 3. Because every suffix has
     * the same length, text order equals numeric order here, and the values follow the formula
     * 0x7f090123 + 4 × first digit + second digit. For example, dot21 is 0x7f090123 + 8 + 1 =
     * 0x7f09012c, which matches its declaration. This formula holds only inside this block.
     */
    public final static int dot00 = 0x7f090123;
    public final static int dot01 = 0x7f090124;
    public final static int dot02 = 0x7f090125;
    public final static int dot03 = 0x7f090126;
    public final static int dot10 = 0x7f090127;
    public final static int dot11 = 0x7f090128;
    public final static int dot12 = 0x7f090129;
    public final static int dot13 = 0x7f09012a;
    public final static int dot20 = 0x7f09012b;
    public final static int dot21 = 0x7f09012c;
    public final static int dot22 = 0x7f09012d;
    public final static int dot23 = 0x7f09012e;
    public final static int dot30 = 0x7f09012f;
    public final static int dot31 = 0x7f090130;
    public final static int dot32 = 0x7f090131;
    public final static int dot33 = 0x7f090132;
    public final static int earnCreditsFragment = 0x7f090133;
    public final static int earnCreditsTab = 0x7f090134;
    public final static int earnCreditsTabContainer = 0x7f090135;
    public final static int edit_query = 0x7f090136;
    public final static int email = 0x7f090137;
    public final static int emailEditText = 0x7f090138;
    public final static int emailTextView = 0x7f090139;
    public final static int emailView = 0x7f09013a;
    public final static int embedded_transport_controls = 0x7f09013b;
    public final static int empty_view = 0x7f09013c;
    public final static int end = 0x7f09013d;
    public final static int endDashedLineView = 0x7f09013e;
    public final static int end_padder = 0x7f09013f;
    public final static int endingTextView = 0x7f090140;
    public final static int enterAlways = 0x7f090141;
    public final static int enterAlwaysCollapsed = 0x7f090142;
    public final static int enterButton = 0x7f090143;
    public final static int entriesLeftImageView = 0x7f090144;
    public final static int entriesLeftTextView = 0x7f090145;
    public final static int entriesNumberTextView = 0x7f090146;
    public final static int entriesTotalTextView = 0x7f090147;
    public final static int entriesUnderscoreView = 0x7f090148;
    public final static int entryPriceImageView = 0x7f090149;
    public final static int entryPriceTextView = 0x7f09014a;
    public final static int errorDescTextView = 0x7f09014b;
    public final static int errorDescriptionTextView = 0x7f09014c;
    public final static int errorFromPayPalTextView = 0x7f09014d;
    public final static int error_text = 0x7f09014e;
    public final static int error_view = 0x7f09014f;
    public final static int exchangeFragment = 0x7f090150;
    public final static int exchangeTab = 0x7f090151;
    public final static int exchangeTabContainer = 0x7f090152;
    public final static int exitUntilCollapsed = 0x7f090153;
    /**
     * The 24 names with the exo_ prefix fill 0x7f090154 to 0x7f09016b in a single run. Several
     * have unprefixed counterparts elsewhere in the class, such as exo_ffwd at 0x7f09015c and ffwd
     * at 0x7f090173, exo_next at 0x7f09015d and next at 0x7f090299, and exo_rew and rew at
     * 0x7f090312. Each of these is its own constant with its own value.
     */
    public final static int exo_ad_overlay = 0x7f090154;
    public final static int exo_artwork = 0x7f090155;
    public final static int exo_buffering = 0x7f090156;
    public final static int exo_content_frame = 0x7f090157;
    public final static int exo_controller = 0x7f090158;
    public final static int exo_controller_placeholder = 0x7f090159;
    public final static int exo_duration = 0x7f09015a;
    public final static int exo_error_message = 0x7f09015b;
    public final static int exo_ffwd = 0x7f09015c;
    public final static int exo_next = 0x7f09015d;
    public final static int exo_overlay = 0x7f09015e;
    public final static int exo_pause = 0x7f09015f;
    public final static int exo_play = 0x7f090160;
    public final static int exo_position = 0x7f090161;
    public final static int exo_prev = 0x7f090162;
    public final static int exo_progress = 0x7f090163;
    public final static int exo_progress_placeholder = 0x7f090164;
    public final static int exo_repeat_toggle = 0x7f090165;
    public final static int exo_rew = 0x7f090166;
    public final static int exo_shuffle = 0x7f090167;
    public final static int exo_shutter = 0x7f090168;
    public final static int exo_subtitles = 0x7f090169;
    public final static int exo_track_selection_view = 0x7f09016a;
    public final static int exo_vr = 0x7f09016b;
    public final static int expand_activities_button = 0x7f09016c;
    public final static int expanded_menu = 0x7f09016d;
    public final static int explanationView = 0x7f09016e;
    public final static int extra_controls = 0x7f09016f;
    public final static int facebookButton = 0x7f090170;
    public final static int facebookImageView = 0x7f090171;
    public final static int facebookLoginButton = 0x7f090172;
    public final static int ffwd = 0x7f090173;
    public final static int fifthCalendarDay = 0x7f090174;
    public final static int fill = 0x7f090175;
    public final static int fillSurveyButton = 0x7f090176;
    public final static int fill_horizontal = 0x7f090177;
    public final static int fill_vertical = 0x7f090178;
    public final static int filled = 0x7f090179;
    public final static int finishedGiveawaysFragment = 0x7f09017a;
    public final static int finishedGiveawaysRecyclerView = 0x7f09017b;
    /**
     * The ordinal calendar-day names are scattered through the class: fifthCalendarDay at
     * 0x7f090174, firstCalendarDay at 0x7f09017c, fourthCalendarDay at 0x7f090192,
     * secondCalendarDay at 0x7f09033e and thirdCalendarDay at 0x7f0903ad. Each sorts under its own
     * leading word, so no arithmetic links one day's value to the next.
     */
    public final static int firstCalendarDay = 0x7f09017c;
    public final static int firstCategoryTextView = 0x7f09017d;
    public final static int firstChestSlot = 0x7f09017e;
    public final static int firstCurrencyTextView = 0x7f09017f;
    public final static int firstHorizontalLine = 0x7f090180;
    public final static int firstLanguageTextView = 0x7f090181;
    public final static int firstProfileImageView = 0x7f090182;
    public final static int firstProfileMoveSelector = 0x7f090183;
    public final static int firstProfilePlaceHolderImageView = 0x7f090184;
    public final static int firstTabImageView = 0x7f090185;
    public final static int firstVerticalLine = 0x7f090186;
    public final static int fit = 0x7f090187;
    public final static int fixed = 0x7f090188;
    public final static int fixed_height = 0x7f090189;
    public final static int fixed_width = 0x7f09018a;
    public final static int focusableEditText = 0x7f09018b;
    public final static int followButton = 0x7f09018c;
    public final static int forever = 0x7f09018d;
    public final static int formTextView = 0x7f09018e;
    /**
     * forthChestSlot has to be written exactly as declared. Its siblings firstChestSlot,
     * secondChestSlot and thirdChestSlot sit at 0x7f09017e, 0x7f090340 and 0x7f0903ae, so the four
     * slot values are neither adjacent nor evenly spaced.
     */
    public final static int forthChestSlot = 0x7f09018f;
    public final static int forwardButton = 0x7f090190;
    public final static int forwardImageView = 0x7f090191;
    public final static int fourthCalendarDay = 0x7f090192;
    public final static int fourthCurrencyTextView = 0x7f090193;
    public final static int fourthLanguageTextView = 0x7f090194;
    public final static int fourthTabImageView = 0x7f090195;
    public final static int fragmentFullScreenHolderLayout = 0x7f090196;
    public final static int fragmentHolderLayout = 0x7f090197;
    public final static int fragment_container_view_tag = 0x7f090198;
    public final static int fromTextView = 0x7f090199;
    public final static int full_transport_controls = 0x7f09019a;
    public final static int fullscreen = 0x7f09019b;
    public final static int ghost_view = 0x7f09019c;
    public final static int gif_view = 0x7f09019d;
    public final static int giftContainerView = 0x7f09019e;
    public final static int giftDateTextView = 0x7f09019f;
    public final static int giftPriceConstraintLayout = 0x7f0901a0;
    public final static int giveDataButton = 0x7f0901a1;
    public final static int giveawayCellHolderConstraintLayout = 0x7f0901a2;
    public final static int giveawayImageView = 0x7f0901a3;
    public final static int giveawayPrizeImageView = 0x7f0901a4;
    public final static int giveawayTitleTextView = 0x7f0901a5;
    public final static int giveawaysFragment = 0x7f0901a6;
    public final static int giveawaysListRecyclerView = 0x7f0901a7;
    public final static int giveawaysTab = 0x7f0901a8;
    public final static int giveawaysTabContainer = 0x7f0901a9;
    public final static int givvyCoinImageView = 0x7f0901aa;
    public final static int givvyCoinsConverterView = 0x7f0901ab;
    public final static int givvyCoinsTextView = 0x7f0901ac;
    public final static int givvyLogoImageView = 0x7f0901ad;
    public final static int givvyTextView = 0x7f0901ae;
    public final static int givvyTextView2 = 0x7f0901af;
    public final static int givvyTextView3 = 0x7f0901b0;
    public final static int givvyTextView4 = 0x7f0901b1;
    public final static int givvyTextView5 = 0x7f0901b2;
    public final static int givvyTextView6 = 0x7f0901b3;
    public final static int givvyTitle = 0x7f0901b4;
    public final static int givvyToolbar = 0x7f0901b5;
    public final static int glide_custom_view_target_tag = 0x7f0901b6;
    public final static int gmailImageView = 0x7f0901b7;
    public final static int gone = 0x7f0901b8;
    public final static int gradientView = 0x7f0901b9;
    /**
     * The twelve gridCell names sort as text: gridCell1, then gridCell10 to gridCell12, then
     * gridCell2 to gridCell9. gridCell1 is 0x7f0901ba but gridCell2 is 0x7f0901be, four steps
     * later. From gridCell2 onward, each single-digit cell N equals 0x7f0901bc + N; for example,
     * gridCell9 is 0x7f0901c5.
     */
    public final static int gridCell1 = 0x7f0901ba;
    public final static int gridCell10 = 0x7f0901bb;
    public final static int gridCell11 = 0x7f0901bc;
    public final static int gridCell12 = 0x7f0901bd;
    public final static int gridCell2 = 0x7f0901be;
    public final static int gridCell3 = 0x7f0901bf;
    public final static int gridCell4 = 0x7f0901c0;
    public final static int gridCell5 = 0x7f0901c1;
    public final static int gridCell6 = 0x7f0901c2;
    public final static int gridCell7 = 0x7f0901c3;
    public final static int gridCell8 = 0x7f0901c4;
    public final static int gridCell9 = 0x7f0901c5;
    public final static int gridLayout = 0x7f0901c6;
    public final static int gridRecyclerView = 0x7f0901c7;
    public final static int group_divider = 0x7f0901c8;
    public final static int groups = 0x7f0901c9;
    /**
     * The seven guideline names sort by text: guideline25, guideline33h, guideline33v,
     * guideline50, guideline66h, guideline66v, guideline75, occupying 0x7f0901ca through
     * 0x7f0901d0. In each h/v pair the h name comes first, because h sorts below v.
     */
    public final static int guideline25 = 0x7f0901ca;
    public final static int guideline33h = 0x7f0901cb;
    public final static int guideline33v = 0x7f0901cc;
    public final static int guideline50 = 0x7f0901cd;
    public final static int guideline66h = 0x7f0901ce;
    public final static int guideline66v = 0x7f0901cf;
    public final static int guideline75 = 0x7f0901d0;
    public final static int hardware = 0x7f0901d1;
    public final static int header = 0x7f0901d2;
    public final static int headerHolder = 0x7f0901d3;
    public final static int headerHolderLayout = 0x7f0901d4;
    public final static int header_close_btn = 0x7f0901d5;
    public final static int header_title = 0x7f0901d6;
    public final static int heavy = 0x7f0901d7;
    /**
     * The height names sort as text, so height_50 follows height_280, because the character 5 is
     * above 2. The numbers inside these names have no relation to the values; height_50, for
     * instance, holds 0x7f0901da, not 50.
     */
    public final static int height_250 = 0x7f0901d8;
    public final static int height_280 = 0x7f0901d9;
    public final static int height_50 = 0x7f0901da;
    public final static int height_90 = 0x7f0901db;
    public final static int historyImageView = 0x7f0901dc;
    public final static int historyTypeTextView = 0x7f0901dd;
    public final static int holderView = 0x7f0901de;
    public final static int home = 0x7f0901df;
    public final static int homeAsUp = 0x7f0901e0;
    public final static int horizontal = 0x7f0901e1;
    /**
     * horizontal is the common prefix of every name that follows it, so it comes first at
     * 0x7f0901e1. horizontal33DashedLineView, horizontal66DashedLineView and
     * horizontalSeparatorView come before the horizontal_ guideline names, because digits and
     * uppercase letters both sort below the underscore.
     */
    public final static int horizontal33DashedLineView = 0x7f0901e2;
    public final static int horizontal66DashedLineView = 0x7f0901e3;
    public final static int horizontalSeparatorView = 0x7f0901e4;
    /**
     * The thirteen horizontal_ guideline names run from 0x7f0901e5 to 0x7f0901f1. Every percentage
     * in these names is written with two digits, so text order happens to match numeric order,
     * from 10 up to 85. The block's vertical counterparts do not keep that property.
     */
    public final static int horizontal_10_percent_guideline = 0x7f0901e5;
    public final static int horizontal_15_percent_guideline = 0x7f0901e6;
    public final static int horizontal_20_percent_guideline = 0x7f0901e7;
    public final static int horizontal_23_percent_guideline = 0x7f0901e8;
    public final static int horizontal_25_percent_guideline = 0x7f0901e9;
    public final static int horizontal_33_percent_guideline = 0x7f0901ea;
    public final static int horizontal_37_percent_guideline = 0x7f0901eb;
    public final static int horizontal_40_percent_guideline = 0x7f0901ec;
    public final static int horizontal_45_percent_guideline = 0x7f0901ed;
    public final static int horizontal_50_percent_guideline = 0x7f0901ee;
    public final static int horizontal_65_percent_guideline = 0x7f0901ef;
    public final static int horizontal_66_percent_guideline = 0x7f0901f0;
    public final static int horizontal_85_percent_guideline = 0x7f0901f1;
    public final static int icon = 0x7f0901f2;
    public final static int icon_frame = 0x7f0901f3;
    public final static int icon_group = 0x7f0901f4;
    public final static int icon_only = 0x7f0901f5;
    public final static int ifRoom = 0x7f0901f6;
    public final static int image = 0x7f0901f7;
    public final static int imagePlaceHolder = 0x7f0901f8;
    public final static int imageProgressBar = 0x7f0901f9;
    public final static int imageUpperPlaceHolder = 0x7f0901fa;
    /**
     * imageView is followed by imageView2, imageView4, imageView5, imageView6 and imageView9. The
     * class has no imageView3, imageView7 or imageView8, and the missing names leave no holes in
     * the values: imageView4 is 0x7f0901fd, just one step after imageView2 at 0x7f0901fc.
     */
    public final static int imageView = 0x7f0901fb;
    public final static int imageView2 = 0x7f0901fc;
    public final static int imageView4 = 0x7f0901fd;
    public final static int imageView5 = 0x7f0901fe;
    public final static int imageView6 = 0x7f0901ff;
    public final static int imageView9 = 0x7f090200;
    public final static int impact = 0x7f090201;
    public final static int indicatorHolderLayout = 0x7f090202;
    public final static int info = 0x7f090203;
    public final static int infoBoxImageView = 0x7f090204;
    public final static int infoButton = 0x7f090205;
    public final static int infoImageView = 0x7f090206;
    public final static int infoTextView = 0x7f090207;
    public final static int initialAmountCoinsTextView = 0x7f090208;
    public final static int inline = 0x7f090209;
    public final static int inner_parent_layout = 0x7f09020a;
    public final static int input_answer_edit = 0x7f09020b;
    public final static int input_question_txt = 0x7f09020c;
    public final static int insideView = 0x7f09020d;
    public final static int instagramButton = 0x7f09020e;
    public final static int installBottom = 0x7f09020f;
    public final static int installBtn = 0x7f090210;
    public final static int installHeader = 0x7f090211;
    public final static int installLayout = 0x7f090212;
    public final static int interstitial_control_button = 0x7f090213;
    public final static int interstitial_control_view = 0x7f090214;
    public final static int introductionDescriptionTextView = 0x7f090215;
    public final static int invisible = 0x7f090216;
    public final static int inviteButton = 0x7f090217;
    public final static int inviteFriendImage = 0x7f090218;
    public final static int inviteFriendTutorialFragment = 0x7f090219;
    public final static int italic = 0x7f09021a;
    public final static int item_touch_helper_previous_elevation = 0x7f09021b;
    public final static int joinButton = 0x7f09021c;
    public final static int labeled = 0x7f09021d;
    public final static int ladderImageView = 0x7f09021e;
    public final static int ladderRecycler = 0x7f09021f;
    public final static int lalezarRegular = 0x7f090220;
    public final static int large = 0x7f090221;
    public final static int largeLabel = 0x7f090222;
    public final static int latestTransactionsTextView = 0x7f090223;
    public final static int leaderboardFragment = 0x7f090224;
    public final static int leaderboardHistoryRankingRecyclerView = 0x7f090225;
    public final static int leaderboardRankingRecyclerView = 0x7f090226;
    public final static int leaderboardRewardRankingsFragment = 0x7f090227;
    public final static int leaderboardRewardsFragment = 0x7f090228;
    public final static int leaderboardRewardsRecyclerView = 0x7f090229;
    public final static int leaderboardTextSegment = 0x7f09022a;
    public final static int left = 0x7f09022b;
    public final static int leftCollectButton = 0x7f09022c;
    public final static int leftGroup = 0x7f09022d;
    public final static int leftOptionTextView = 0x7f09022e;
    public final static int leftRewardImageView = 0x7f09022f;
    public final static int leftRewardView = 0x7f090230;
    public final static int leftSplitLine = 0x7f090231;
    public final static int leftStepRewardTextView = 0x7f090232;
    public final static int lifetimeCreditsTextView = 0x7f090233;
    public final static int light = 0x7f090234;
    /**
     * The 24 line names, line0 to line23, cover 0x7f090235 to 0x7f09024c in text order: line0,
     * line1, line10 to line19, line2, line20 to line23, then line3 to line9. Only line0 and line1
     * sit at base plus suffix. line2 is 0x7f090241 and line3 is 0x7f090246, so lookups by number
     * have to go through the field names.
     */
    public final static int line0 = 0x7f090235;
    public final static int line1 = 0x7f090236;
    public final static int line10 = 0x7f090237;
    public final static int line11 = 0x7f090238;
    public final static int line12 = 0x7f090239;
    public final static int line13 = 0x7f09023a;
    public final static int line14 = 0x7f09023b;
    public final static int line15 = 0x7f09023c;
    public final static int line16 = 0x7f09023d;
    public final static int line17 = 0x7f09023e;
    public final static int line18 = 0x7f09023f;
    public final static int line19 = 0x7f090240;
    public final static int line2 = 0x7f090241;
    public final static int line20 = 0x7f090242;
    public final static int line21 = 0x7f090243;
    public final static int line22 = 0x7f090244;
    public final static int line23 = 0x7f090245;
    public final static int line3 = 0x7f090246;
    public final static int line4 = 0x7f090247;
    public final static int line5 = 0x7f090248;
    public final static int line6 = 0x7f090249;
    public final static int line7 = 0x7f09024a;
    public final static int line8 = 0x7f09024b;
    public final static int line9 = 0x7f09024c;
    public final static int listMode = 0x7f09024d;
    public final static int listView = 0x7f09024e;
    public final static int list_item = 0x7f09024f;
    public final static int livesImageView = 0x7f090250;
    public final static int livesTextView = 0x7f090251;
    public final static int livesTimerTextView = 0x7f090252;
    public final static int livesView = 0x7f090253;
    public final static int loaderProgressBar = 0x7f090254;
    public final static int loader_view = 0x7f090255;
    public final static int loadingSpinner = 0x7f090256;
    public final static int lottie_layer_name = 0x7f090257;
    public final static int mainDescTextView = 0x7f090258;
    public final static int mainImageView = 0x7f090259;
    public final static int main_navigation_graph = 0x7f09025a;
    public final static int main_text = 0x7f09025b;
    public final static int maintenanceTextView = 0x7f09025c;
    public final static int masked = 0x7f09025d;
    public final static int match_view = 0x7f09025e;
    public final static int media_actions = 0x7f09025f;
    public final static int media_view = 0x7f090260;
    public final static int media_view_holder = 0x7f090261;
    public final static int medium = 0x7f090262;
    public final static int message = 0x7f090263;
    public final static int messageTextView = 0x7f090264;
    public final static int messenger_send_button = 0x7f090265;
    public final static int middle = 0x7f090266;
    public final static int mini = 0x7f090267;
    public final static int minimal_fullscreen = 0x7f090268;
    public final static int minimal_fullscreen_view = 0x7f090269;
    public final static int minimal_transport_controls = 0x7f09026a;
    public final static int minimumWithdrawAmount = 0x7f09026b;
    public final static int missing_btn = 0x7f09026c;
    public final static int montserratBold = 0x7f09026d;
    public final static int montserratLight = 0x7f09026e;
    public final static int montserratMedium = 0x7f09026f;
    public final static int montserratRegular = 0x7f090270;
    public final static int montserratSemiBold = 0x7f090271;
    public final static int mrec_ad_view_container = 0x7f090272;
    public final static int mrec_control_button = 0x7f090273;
    public final static int mrec_control_view = 0x7f090274;
    public final static int mtrl_child_content_container = 0x7f090275;
    public final static int mtrl_internal_children_alpha_tag = 0x7f090276;
    public final static int multiply = 0x7f090277;
    public final static int multiselect_question_txt = 0x7f090278;
    public final static int myTransactionsRecyclerView = 0x7f090279;
    public final static int myTransactionsTextView = 0x7f09027a;
    public final static int myriad = 0x7f09027b;
    public final static int name = 0x7f09027c;
    public final static int nameEditText = 0x7f09027d;
    public final static int nameEditTextUnderlineView = 0x7f09027e;
    public final static int nameTextView = 0x7f09027f;
    public final static int native_ad_choices_relative_layout = 0x7f090280;
    public final static int native_ad_content_linear_layout = 0x7f090281;
    public final static int native_ad_icon = 0x7f090282;
    public final static int native_ad_view = 0x7f090283;
    public final static int native_body_text_view = 0x7f090284;
    public final static int native_cta = 0x7f090285;
    public final static int native_cta_button = 0x7f090286;
    public final static int native_icon_and_text_layout = 0x7f090287;
    public final static int native_icon_image = 0x7f090288;
    public final static int native_icon_image_view = 0x7f090289;
    public final static int native_icon_view = 0x7f09028a;
    public final static int native_leader_icon_and_text_layout = 0x7f09028b;
    public final static int native_main_image = 0x7f09028c;
    public final static int native_main_media_layout = 0x7f09028d;
    public final static int native_media_content_view = 0x7f09028e;
    public final static int native_privacy_information_icon_image = 0x7f09028f;
    public final static int native_text = 0x7f090290;
    public final static int native_title = 0x7f090291;
    public final static int native_title_text_view = 0x7f090292;
    public final static int nav_controller_view_tag = 0x7f090293;
    public final static int navigation_header_container = 0x7f090294;
    public final static int negativeFeedbackImageView = 0x7f090295;
    public final static int negativeFeedbackTextView = 0x7f090296;
    public final static int never = 0x7f090297;
    public final static int never_display = 0x7f090298;
    public final static int next = 0x7f090299;
    public final static int nextButton = 0x7f09029a;
    public final static int noReferralsYetNameTextView = 0x7f09029b;
    public final static int none = 0x7f09029c;
    public final static int normal = 0x7f09029d;
    public final static int notificationBodyTextView = 0x7f09029e;
    public final static int notificationDateTextView = 0x7f09029f;
    public final static int notificationImageView = 0x7f0902a0;
    public final static int notificationReadTextView = 0x7f0902a1;
    public final static int notification_background = 0x7f0902a2;
    public final static int notification_main_column = 0x7f0902a3;
    public final static int notification_main_column_container = 0x7f0902a4;
    public final static int notificationsImageView = 0x7f0902a5;
    public final static int notificationsRecyclerView = 0x7f0902a6;
    public final static int numberOfFriends = 0x7f0902a7;
    /**
     * Paired words are not placed next to each other or at a fixed distance. off is 0x7f0902a8 and
     * on is 0x7f0902b3; checked is 0x7f0900b9 and unchecked is 0x7f0903e7; labeled is 0x7f09021d
     * and unlabeled is 0x7f0903ea. Each lands wherever its spelling sorts.
     */
    public final static int off = 0x7f0902a8;
    public final static int offerCoinsTextView = 0x7f0902a9;
    public final static int offerPrizeImageView = 0x7f0902aa;
    public final static int offerTitleTextView = 0x7f0902ab;
    public final static int offer_list = 0x7f0902ac;
    public final static int offer_name = 0x7f0902ad;
    public final static int offer_toro_image_footer = 0x7f0902ae;
    public final static int offersRecyclerView = 0x7f0902af;
    public final static int offerwallCalendarView = 0x7f0902b0;
    public final static int offerwallOptionsRecycler = 0x7f0902b1;
    public final static int okayButton = 0x7f0902b2;
    public final static int on = 0x7f0902b3;
    public final static int onAttachStateChangeListener = 0x7f0902b4;
    public final static int onDateChanged = 0x7f0902b5;
    public final static int one = 0x7f0902b6;
    public final static int open_graph = 0x7f0902b7;
    public final static int option = 0x7f0902b8;
    public final static int optionBackground = 0x7f0902b9;
    public final static int optionDescTextView = 0x7f0902ba;
    public final static int optionEditText = 0x7f0902bb;
    public final static int optionImage = 0x7f0902bc;
    public final static int optionProgressBar = 0x7f0902bd;
    public final static int optionTextView = 0x7f0902be;
    public final static int optionTitleText = 0x7f0902bf;
    public final static int optionsRecyclerView = 0x7f0902c0;
    public final static int options_view = 0x7f0902c1;
    public final static int orTextView = 0x7f0902c2;
    public final static int outline = 0x7f0902c3;
    public final static int overflow_hide = 0x7f0902c4;
    public final static int overflow_show = 0x7f0902c5;
    public final static int packed = 0x7f0902c6;
    public final static int page = 0x7f0902c7;
    public final static int parallax = 0x7f0902c8;
    public final static int parent = 0x7f0902c9;
    public final static int parentPanel = 0x7f0902ca;
    public final static int parent_matrix = 0x7f0902cb;
    public final static int pastGiveawaysRecyclerView = 0x7f0902cc;
    public final static int pastGiveawaysTextView = 0x7f0902cd;
    public final static int pause = 0x7f0902ce;
    public final static int payPalFlowHolder = 0x7f0902cf;
    public final static int payPalImageView = 0x7f0902d0;
    public final static int paymentHolderView = 0x7f0902d1;
    public final static int percent = 0x7f0902d2;
    public final static int phoneEditText = 0x7f0902d3;
    public final static int phoneView = 0x7f0902d4;
    public final static int pin = 0x7f0902d5;
    public final static int placeTextView = 0x7f0902d6;
    /**
     * The plus1rect names carry single-digit suffixes 0 through 8, so here text order equals
     * numeric order. plus1rectN equals 0x7f0902d7 + N; for example, plus1rect8 is 0x7f0902df.
     */
    public final static int plus1rect0 = 0x7f0902d7;
    public final static int plus1rect1 = 0x7f0902d8;
    public final static int plus1rect2 = 0x7f0902d9;
    public final static int plus1rect3 = 0x7f0902da;
    public final static int plus1rect4 = 0x7f0902db;
    public final static int plus1rect5 = 0x7f0902dc;
    public final static int plus1rect6 = 0x7f0902dd;
    public final static int plus1rect7 = 0x7f0902de;
    public final static int plus1rect8 = 0x7f0902df;
    public final static int pointsCounterView = 0x7f0902e0;
    public final static int positiveFeedbackImageView = 0x7f0902e1;
    public final static int positiveFeedbackTextView = 0x7f0902e2;
    public final static int prev = 0x7f0902e3;
    public final static int previousRewardsArrow = 0x7f0902e4;
    public final static int primary = 0x7f0902e5;
    public final static int privacyPolicyButton = 0x7f0902e6;
    public final static int prizeImageView = 0x7f0902e7;
    public final static int prizeLabelTextView = 0x7f0902e8;
    public final static int prizeTextHolder = 0x7f0902e9;
    public final static int prizeTextView = 0x7f0902ea;
    public final static int profileImageConstraint = 0x7f0902eb;
    public final static int profileImageView = 0x7f0902ec;
    public final static int profileImageViewDefault = 0x7f0902ed;
    public final static int profileImageViewPlaceHolder = 0x7f0902ee;
    public final static int profileImageViewPlaceHolderUpper = 0x7f0902ef;
    public final static int profileNameTextView = 0x7f0902f0;
    public final static int profilePlaceHolderImageView = 0x7f0902f1;
    public final static int profileRecycler = 0x7f0902f2;
    public final static int progress = 0x7f0902f3;
    public final static int progressBar2 = 0x7f0902f4;
    public final static int progressCounterTextView = 0x7f0902f5;
    /**
     * progress, progressBar2, progressCounterTextView, progress_bar, progress_circular,
     * progress_horizontal and progressbar form one run from 0x7f0902f3 to 0x7f0902f9. Within it,
     * progress_bar and progressbar are three steps apart. The class has no plain progressBar
     * field, only progressBar2.
     */
    public final static int progress_bar = 0x7f0902f6;
    public final static int progress_circular = 0x7f0902f7;
    public final static int progress_horizontal = 0x7f0902f8;
    public final static int progressbar = 0x7f0902f9;
    public final static int radio = 0x7f0902fa;
    public final static int radio_group = 0x7f0902fb;
    public final static int rankingButton = 0x7f0902fc;
    /**
     * The rect names also have single-digit suffixes from 0 to 8, so rectN equals 0x7f0902fd + N;
     * rect5, for example, is 0x7f090302. The offset from plus1rectN to rectN is 0x26, or 38, for
     * every N, because the same 29 names sort between plus1rect8 and rect0.
     */
    public final static int rect0 = 0x7f0902fd;
    public final static int rect1 = 0x7f0902fe;
    public final static int rect2 = 0x7f0902ff;
    public final static int rect3 = 0x7f090300;
    public final static int rect4 = 0x7f090301;
    public final static int rect5 = 0x7f090302;
    public final static int rect6 = 0x7f090303;
    public final static int rect7 = 0x7f090304;
    public final static int rect8 = 0x7f090305;
    public final static int rectangleGameView = 0x7f090306;
    public final static int recycler_view = 0x7f090307;
    public final static int redCircle = 0x7f090308;
    public final static int referral_leaderboard_recycler_view = 0x7f090309;
    public final static int referralsCountTextView = 0x7f09030a;
    public final static int regular = 0x7f09030b;
    public final static int removeCoinsImageView = 0x7f09030c;
    public final static int removeEntryImageView = 0x7f09030d;
    public final static int restart = 0x7f09030e;
    public final static int restartBtn = 0x7f09030f;
    public final static int retryButton = 0x7f090310;
    public final static int reverse = 0x7f090311;
    public final static int rew = 0x7f090312;
    public final static int rewardTitleTextView = 0x7f090313;
    public final static int rewarded_control_button = 0x7f090314;
    public final static int rewarded_control_view = 0x7f090315;
    public final static int rewarded_interstitial_control_button = 0x7f090316;
    public final static int rewarded_interstitial_control_view = 0x7f090317;
    public final static int rewardsImage = 0x7f090318;
    public final static int right = 0x7f090319;
    public final static int rightCollectButton = 0x7f09031a;
    public final static int rightEditText = 0x7f09031b;
    public final static int rightGroup = 0x7f09031c;
    public final static int rightOptionTextView = 0x7f09031d;
    public final static int rightRewardImageView = 0x7f09031e;
    public final static int rightRewardView = 0x7f09031f;
    public final static int rightSplitLine = 0x7f090320;
    public final static int rightStepRewardTextView = 0x7f090321;
    public final static int right_icon = 0x7f090322;
    public final static int right_side = 0x7f090323;
    public final static int righteous = 0x7f090324;
    public final static int root = 0x7f090325;
    public final static int rootConstraintLayout = 0x7f090326;
    public final static int roundedbold = 0x7f090327;
    public final static int roundedregular = 0x7f090328;
    public final static int save_image_matrix = 0x7f090329;
    public final static int save_non_transition_alpha = 0x7f09032a;
    public final static int save_scale_type = 0x7f09032b;
    public final static int screen = 0x7f09032c;
    public final static int scroll = 0x7f09032d;
    public final static int scrollIndicatorDown = 0x7f09032e;
    public final static int scrollIndicatorUp = 0x7f09032f;
    public final static int scrollView = 0x7f090330;
    public final static int scrollable = 0x7f090331;
    public final static int scrollableRoot = 0x7f090332;
    public final static int searchEditText = 0x7f090333;
    public final static int search_badge = 0x7f090334;
    public final static int search_bar = 0x7f090335;
    public final static int search_button = 0x7f090336;
    public final static int search_close_btn = 0x7f090337;
    public final static int search_edit_frame = 0x7f090338;
    public final static int search_go_btn = 0x7f090339;
    public final static int search_mag_icon = 0x7f09033a;
    public final static int search_plate = 0x7f09033b;
    public final static int search_src_text = 0x7f09033c;
    public final static int search_voice_btn = 0x7f09033d;
    public final static int secondCalendarDay = 0x7f09033e;
    public final static int secondCategoryTextView = 0x7f09033f;
    public final static int secondChestSlot = 0x7f090340;
    public final static int secondCurrencyTextView = 0x7f090341;
    public final static int secondHorizontalLine = 0x7f090342;
    public final static int secondLanguageTextView = 0x7f090343;
    public final static int secondProfileImageView = 0x7f090344;
    public final static int secondProfileMoveSelector = 0x7f090345;
    public final static int secondProfilePlaceHolderImageView = 0x7f090346;
    public final static int secondTabImageView = 0x7f090347;
    public final static int secondVerticalLine = 0x7f090348;
    public final static int secondaryDescTextView = 0x7f090349;
    public final static int seeAllImageView = 0x7f09034a;
    public final static int seePreviousTextView = 0x7f09034b;
    public final static int seekbar = 0x7f09034c;
    public final static int seekbar_value = 0x7f09034d;
    public final static int select_dialog_listview = 0x7f09034e;
    public final static int select_photo_btn = 0x7f09034f;
    public final static int selected = 0x7f090350;
    public final static int selectedTabIndicatorView = 0x7f090351;
    public final static int semibold = 0x7f090352;
    public final static int sendButton = 0x7f090353;
    public final static int sendYourQuestionTextView = 0x7f090354;
    public final static int sentToTextView = 0x7f090355;
    /**
     * separaterVertical2View precedes separaterVerticalView because the digit 2 sorts below
     * uppercase V. separatorView, whose spelling differs from both, is a third constant at
     * 0x7f090358.
     */
    public final static int separaterVertical2View = 0x7f090356;
    public final static int separaterVerticalView = 0x7f090357;
    public final static int separatorView = 0x7f090358;
    public final static int settings = 0x7f090359;
    public final static int settingsImageView = 0x7f09035a;
    public final static int shareButton = 0x7f09035b;
    public final static int shortcut = 0x7f09035c;
    public final static int showCustom = 0x7f09035d;
    public final static int showHome = 0x7f09035e;
    public final static int showTitle = 0x7f09035f;
    public final static int small = 0x7f090360;
    public final static int smallLabel = 0x7f090361;
    public final static int snackbar_action = 0x7f090362;
    public final static int snackbar_text = 0x7f090363;
    public final static int snap = 0x7f090364;
    public final static int snapMargins = 0x7f090365;
    public final static int software = 0x7f090366;
    public final static int spacer = 0x7f090367;
    public final static int specialAward1CoinView = 0x7f090368;
    public final static int specialAward2CoinView = 0x7f090369;
    public final static int specialPrize1Holder = 0x7f09036a;
    public final static int specialPrize2Holder = 0x7f09036b;
    public final static int specialReward1AvailableTV = 0x7f09036c;
    public final static int specialReward1TV = 0x7f09036d;
    public final static int specialReward2AvailableTV = 0x7f09036e;
    public final static int specialReward2TV = 0x7f09036f;
    public final static int spherical_gl_surface_view = 0x7f090370;
    public final static int spinner = 0x7f090371;
    public final static int split_action_bar = 0x7f090372;
    public final static int spread = 0x7f090373;
    public final static int spread_inside = 0x7f090374;
    public final static int src_atop = 0x7f090375;
    public final static int src_in = 0x7f090376;
    public final static int src_over = 0x7f090377;
    public final static int standard = 0x7f090378;
    public final static int start = 0x7f090379;
    public final static int startDashedLineView = 0x7f09037a;
    public final static int stateTextView = 0x7f09037b;
    public final static int statusTextView = 0x7f09037c;
    public final static int status_bar_latest_event_content = 0x7f09037d;
    public final static int status_textview = 0x7f09037e;
    public final static int stepImageView = 0x7f09037f;
    public final static int stepTextView = 0x7f090380;
    public final static int stopButton = 0x7f090381;
    public final static int stretch = 0x7f090382;
    public final static int sub_text = 0x7f090383;
    public final static int submenuarrow = 0x7f090384;
    public final static int submit = 0x7f090385;
    public final static int submit_area = 0x7f090386;
    public final static int subtitle = 0x7f090387;
    public final static int successTextView = 0x7f090388;
    /**
     * surfaceView at 0x7f090389 and surface_view at 0x7f09038a are adjacent but distinct. The same
     * holds for textureView and texture_view at 0x7f0903ab and 0x7f0903ac. In each pair the
     * camel-case name comes first, because uppercase V sorts below the underscore.
     */
    public final static int surfaceView = 0x7f090389;
    public final static int surface_view = 0x7f09038a;
    public final static int survey2TextView = 0x7f09038b;
    public final static int switchWidget = 0x7f09038c;
    public final static int switch_question_txt = 0x7f09038d;
    public final static int tabMode = 0x7f09038e;
    public final static int tacProfileButton = 0x7f09038f;
    /**
     * The eight tag_ names occupy 0x7f090390 to 0x7f090397 in one run. They start right after
     * tacProfileButton, because c sorts below g at the third character.
     */
    public final static int tag_accessibility_actions = 0x7f090390;
    public final static int tag_accessibility_clickable_spans = 0x7f090391;
    public final static int tag_accessibility_heading = 0x7f090392;
    public final static int tag_accessibility_pane_title = 0x7f090393;
    public final static int tag_screen_reader_focusable = 0x7f090394;
    public final static int tag_transition_group = 0x7f090395;
    public final static int tag_unhandled_key_event_manager = 0x7f090396;
    public final static int tag_unhandled_key_listeners = 0x7f090397;
    public final static int tap_to_repeat_btn = 0x7f090398;
    public final static int telephoneEditText = 0x7f090399;
    public final static int telephoneEditTextUnderlineView = 0x7f09039a;
    public final static int telephoneLabelTextView = 0x7f09039b;
    public final static int telephoneTextView = 0x7f09039c;
    public final static int templateView = 0x7f09039d;
    public final static int termsAndConditionsLabelTextView = 0x7f09039e;
    public final static int termsAndConditionsTextView = 0x7f09039f;
    public final static int text = 0x7f0903a0;
    public final static int text2 = 0x7f0903a1;
    public final static int textHolderView = 0x7f0903a2;
    public final static int textSpacerNoButtons = 0x7f0903a3;
    public final static int textSpacerNoTitle = 0x7f0903a4;
    public final static int textStart = 0x7f0903a5;
    public final static int textWatcher = 0x7f0903a6;
    public final static int text_input_password_toggle = 0x7f0903a7;
    public final static int textinput_counter = 0x7f0903a8;
    public final static int textinput_error = 0x7f0903a9;
    public final static int textinput_helper_text = 0x7f0903aa;
    public final static int textureView = 0x7f0903ab;
    public final static int texture_view = 0x7f0903ac;
    public final static int thirdCalendarDay = 0x7f0903ad;
    public final static int thirdChestSlot = 0x7f0903ae;
    public final static int thirdCurrencyTextView = 0x7f0903af;
    public final static int thirdLanguageTextView = 0x7f0903b0;
    public final static int thirdOptionImageView = 0x7f0903b1;
    public final static int thirdTabImageView = 0x7f0903b2;
    public final static int ticTacToeGameView = 0x7f0903b3;
    public final static int time = 0x7f0903b4;
    public final static int timeLeftLogoImageView = 0x7f0903b5;
    public final static int timeLeftTextView = 0x7f0903b6;
    public final static int time_current = 0x7f0903b7;
    public final static int time_end = 0x7f0903b8;
    public final static int time_interpunct = 0x7f0903b9;
    public final static int timer2TextView = 0x7f0903ba;
    public final static int timerPostTextView = 0x7f0903bb;
    public final static int timerTextView = 0x7f0903bc;
    public final static int timestamp = 0x7f0903bd;
    public final static int title = 0x7f0903be;
    public final static int titleDividerNoCustom = 0x7f0903bf;
    public final static int titleTextView = 0x7f0903c0;
    public final static int title_bar = 0x7f0903c1;
    public final static int title_bar_left = 0x7f0903c2;
    public final static int title_bar_right = 0x7f0903c3;
    public final static int title_currency = 0x7f0903c4;
    public final static int title_template = 0x7f0903c5;
    public final static int title_text = 0x7f0903c6;
    /**
     * toAdditionalOffersTutorialFragment at 0x7f0903c7 and additionalOffersTutorialFragment at
     * 0x7f09004b are unrelated numbers, even though one name is the other with a to prefix. The
     * same holds for toInviteFriendTutorialFragment at 0x7f0903ca and inviteFriendTutorialFragment
     * at 0x7f090219. Neither value of a pair can be derived from the other.
     */
    public final static int toAdditionalOffersTutorialFragment = 0x7f0903c7;
    public final static int toDetailsGiveawayFragment = 0x7f0903c8;
    public final static int toFinishedGiveawaysFragment = 0x7f0903c9;
    public final static int toInviteFriendTutorialFragment = 0x7f0903ca;
    public final static int toLeaderboardRewardRankingFragment = 0x7f0903cb;
    public final static int toLeaderboardRewardsFragment = 0x7f0903cc;
    public final static int toTextView = 0x7f0903cd;
    public final static int toolbar = 0x7f0903ce;
    public final static int top = 0x7f0903cf;
    public final static int topDashedLineView = 0x7f0903d0;
    public final static int topLabelTextView = 0x7f0903d1;
    public final static int topPanel = 0x7f0903d2;
    public final static int topProgressIndicator = 0x7f0903d3;
    public final static int topView = 0x7f0903d4;
    public final static int touch_outside = 0x7f0903d5;
    public final static int transactionStateImageView = 0x7f0903d6;
    public final static int transferSecondaryOptionImageView = 0x7f0903d7;
    public final static int transferTypeSelector = 0x7f0903d8;
    public final static int transitionControllerImageView = 0x7f0903d9;
    public final static int transition_current_scene = 0x7f0903da;
    public final static int transition_layout_save = 0x7f0903db;
    public final static int transition_position = 0x7f0903dc;
    public final static int transition_scene_layoutid_cache = 0x7f0903dd;
    public final static int transition_transform = 0x7f0903de;
    public final static int tryAgainButton = 0x7f0903df;
    /**
     * The six txtCode names have single-digit suffixes from 1 to 6. They are consecutive, so
     * txtCodeN equals 0x7f0903df + N; for example, txtCode6 is 0x7f0903e5.
     */
    public final static int txtCode1 = 0x7f0903e0;
    public final static int txtCode2 = 0x7f0903e1;
    public final static int txtCode3 = 0x7f0903e2;
    public final static int txtCode4 = 0x7f0903e3;
    public final static int txtCode5 = 0x7f0903e4;
    public final static int txtCode6 = 0x7f0903e5;
    public final static int typeTextView = 0x7f0903e6;
    public final static int unchecked = 0x7f0903e7;
    public final static int uniform = 0x7f0903e8;
    public final static int unknown = 0x7f0903e9;
    public final static int unlabeled = 0x7f0903ea;
    public final static int up = 0x7f0903eb;
    public final static int useLogo = 0x7f0903ec;
    public final static int userEntriesImageView = 0x7f0903ed;
    public final static int userEntriesTextView = 0x7f0903ee;
    /**
     * userOneScoreTextView at 0x7f0903ef and userTwoScoreTextView at 0x7f0903f3 are four steps
     * apart, because userPhotoImageView, userRankingConstraintLayout and userReferralRecyclerView
     * sort between One and Two.
     */
    public final static int userOneScoreTextView = 0x7f0903ef;
    public final static int userPhotoImageView = 0x7f0903f0;
    public final static int userRankingConstraintLayout = 0x7f0903f1;
    public final static int userReferralRecyclerView = 0x7f0903f2;
    public final static int userTwoScoreTextView = 0x7f0903f3;
    public final static int user_info_btn = 0x7f0903f4;
    public final static int usernameTextView = 0x7f0903f5;
    public final static int usernameView = 0x7f0903f6;
    public final static int verifyNumberTextView = 0x7f0903f7;
    public final static int vertical = 0x7f0903f8;
    public final static int vertical33DashedLineView = 0x7f0903f9;
    public final static int vertical66DashedLineView = 0x7f0903fa;
    /**
     * The vertical_ guideline names mix widths: vertical_07 carries a leading zero, but vertical_8
     * does not. Text order therefore puts vertical_8 at 0x7f090401, after vertical_66 at
     * 0x7f090400 and before vertical_92, because 8 is above 6. Plain vertical, the common prefix,
     * comes first at 0x7f0903f8.
     */
    public final static int vertical_07_percent_guideline = 0x7f0903fb;
    public final static int vertical_25_percent_guideline = 0x7f0903fc;
    public final static int vertical_33_percent_guideline = 0x7f0903fd;
    public final static int vertical_45_percent_guideline = 0x7f0903fe;
    public final static int vertical_50_percent_guideline = 0x7f0903ff;
    public final static int vertical_66_percent_guideline = 0x7f090400;
    public final static int vertical_8_percent_guideline = 0x7f090401;
    public final static int vertical_92_percent_guideline = 0x7f090402;
    public final static int vertical_93_percent_guideline = 0x7f090403;
    public final static int video_decoder_gl_surface_view = 0x7f090404;
    public final static int video_view = 0x7f090405;
    /**
     * view is a prefix of view2 through view5, so it comes first at 0x7f090406. The numbered names
     * follow with one-digit suffixes, giving viewN = 0x7f090405 + N for N from 2 to 5.
     * view_offset_helper and viewpager come after them, because the underscore and lowercase p
     * sort above the digits.
     */
    public final static int view = 0x7f090406;
    public final static int view2 = 0x7f090407;
    public final static int view3 = 0x7f090408;
    public final static int view4 = 0x7f090409;
    public final static int view5 = 0x7f09040a;
    public final static int view_offset_helper = 0x7f09040b;
    public final static int viewpager = 0x7f09040c;
    public final static int visible = 0x7f09040d;
    public final static int visible_removing_fragment_view_tag = 0x7f09040e;
    public final static int watchAdSpinner = 0x7f09040f;
    public final static int weeklyLeaderboardRecyclerView = 0x7f090410;
    public final static int when_playing = 0x7f090411;
    public final static int wide = 0x7f090412;
    public final static int winnerLabelTextView = 0x7f090413;
    public final static int winnerLogoImageView = 0x7f090414;
    public final static int winnerNameTextView = 0x7f090415;
    public final static int winnerTextView = 0x7f090416;
    public final static int winnerUnderlineView = 0x7f090417;
    public final static int withText = 0x7f090418;
    public final static int withdrawButton = 0x7f090419;
    public final static int withdrawInfoHolder = 0x7f09041a;
    public final static int withdrawOfferwallPlaceHolderImageView = 0x7f09041b;
    public final static int withdrawOfferwallTextView = 0x7f09041c;
    public final static int withdrawPlaceHolderImageView = 0x7f09041d;
    public final static int withdrawStatusImageView = 0x7f09041e;
    public final static int withdrawStatusTextView = 0x7f09041f;
    public final static int withdrawTextView = 0x7f090420;
    public final static int withdrawTypeImageView = 0x7f090421;
    public final static int withdrawsRecyclerView = 0x7f090422;
    /**
     * wrap and wrap_content are adjacent, at 0x7f090423 and 0x7f090424, because the shorter name
     * is a prefix of the longer one.
     */
    public final static int wrap = 0x7f090423;
    public final static int wrap_content = 0x7f090424;
    public final static int youCanFindUsTextView = 0x7f090425;
    public final static int yourQuestionEditText = 0x7f090426;
    /**
     * zoom is last in both name order and value: 0x7f090427 is the base plus 1063, or 2131297319
     * in decimal. That confirms the class holds 1064 constants numbered from 0. The next value not
     * used by any field here is 0x7f090428.
     */
    public final static int zoom = 0x7f090427;
}
