/*
 * Holds one flat table of int constants, one for each named color resource, for other code to pass
 * wherever a color resource id is expected. Nothing here computes anything: the class is only
 * static fields plus a constructor that sets no state. The values form one unbroken run from
 * 2131099648 to 2131100286 that rises by exactly one per field in declaration order, so the 639
 * fields hold 639 consecutive ids. Fields are declared in a character-by-character comparison of
 * their names. That is why the run looks alphabetical yet has some surprising neighbours,
 * explained at the points where they occur below.
 */
package com.telvitia;

/**
 * Declared final and given only static members, so it cannot be subclassed and its fields are
 * reached through the class name. Every field is static final with an int literal initializer,
 * which makes each one a compile-time constant under the Java language rules. Code compiled
 * against this class copies the number into its own bytecode instead of reading the field at run
 * time. A changed value therefore reaches only code compiled afterwards. Because they are
 * constants, these fields may also be used as case labels in switch statements elsewhere.
 */
public final class R$color {

   /**
    * First and smallest id. In hex, 2131099648 is 0x7F060000. In the standard Android resource id
    * layout, the top byte 0x7F is the package, the next byte 0x06 is the resource type and the low
    * 16 bits 0x0000 are the entry index, so each later field only increments the entry part. This
    * name sorts first because the names in this block start with an underscore, which is 0x5F and
    * lies below the lowercase letters that start all the other names.
    */
   public static final int _1E90FF = 2131099648;
   /**
    * A Java identifier cannot begin with a digit. Names whose second character is a digit, like
    * this one and its neighbours, therefore need the leading underscore to compile, and dropping
    * it would be a syntax error. Among themselves these names order by character code: digits
    * (0x30 to 0x39) come before uppercase letters (0x41 to 0x5A), which come before lowercase
    * letters. A second character of 2 beats 5, and 5 beats 6, which sets the order of the first
    * five.
    */
   public static final int _228B22 = 2131099649;
   public static final int _5c86f2 = 2131099650;
   public static final int _666666 = 2131099651;
   public static final int _66CD00 = 2131099652;
   public static final int _EEEEEE = 2131099653;
   public static final int _FFE4B5 = 2131099654;
   /**
    * Last of the underscore-led names, at entry 0x0007: 2131099655 minus 2131099648 is 7, one step
    * per field before it. It sorts after the _E and _F names because lowercase f is 0x66, above
    * uppercase F at 0x46. The first letter decides the order here; the characters after it play no
    * part.
    */
   public static final int _f68232 = 2131099655;
   /**
    * Start of the abc_ names, at 2131099656 (entry 0x0008). Names ending in _dark and _light sit
    * side by side with _dark first, because d precedes l. Nothing in this class links one twin to
    * the other except the spelling of the names. Code that picks a variant must therefore name the
    * field it wants; it cannot look the twin up through the class.
    */
   public static final int abc_background_cache_hint_selector_material_dark = 2131099656;
   public static final int abc_background_cache_hint_selector_material_light = 2131099657;
   public static final int abc_btn_colored_borderless_text_material = 2131099658;
   public static final int abc_btn_colored_text_material = 2131099659;
   public static final int abc_color_highlight_material = 2131099660;
   public static final int abc_decor_view_status_guard = 2131099661;
   public static final int abc_decor_view_status_guard_light = 2131099662;
   public static final int abc_hint_foreground_material_dark = 2131099663;
   public static final int abc_hint_foreground_material_light = 2131099664;
   public static final int abc_primary_text_disable_only_material_dark = 2131099665;
   public static final int abc_primary_text_disable_only_material_light = 2131099666;
   public static final int abc_primary_text_material_dark = 2131099667;
   public static final int abc_primary_text_material_light = 2131099668;
   /**
    * A name that is a prefix of other names sorts before them, so the bare abc_search_url_text
    * comes ahead of its _normal, _pressed and _selected forms, at 2131099669 through 2131099672.
    * Adding another suffixed name among them while keeping the run unbroken would require every
    * later value in the class to move up by one.
    */
   public static final int abc_search_url_text = 2131099669;
   public static final int abc_search_url_text_normal = 2131099670;
   public static final int abc_search_url_text_pressed = 2131099671;
   public static final int abc_search_url_text_selected = 2131099672;
   public static final int abc_secondary_text_material_dark = 2131099673;
   public static final int abc_secondary_text_material_light = 2131099674;
   public static final int abc_tint_btn_checkable = 2131099675;
   public static final int abc_tint_default = 2131099676;
   public static final int abc_tint_edittext = 2131099677;
   public static final int abc_tint_seek_thumb = 2131099678;
   public static final int abc_tint_spinner = 2131099679;
   public static final int abc_tint_switch_track = 2131099680;
   public static final int accent_material_dark = 2131099681;
   public static final int accent_material_light = 2131099682;
   /**
    * The androidx_core_ pair follows accent_ because, at the second character, n (0x6E) is above c
    * (0x63). Their ids are 2131099683 and 2131099684, entries 0x0023 and 0x0024, directly after
    * accent_material_light at 0x0022.
    */
   public static final int androidx_core_ripple_material_light = 2131099683;
   public static final int androidx_core_secondary_text_default_material_light = 2131099684;
   public static final int background_floating_material_dark = 2131099685;
   public static final int background_floating_material_light = 2131099686;
   public static final int background_material_dark = 2131099687;
   public static final int background_material_light = 2131099688;
   public static final int bright_foreground_disabled_material_dark = 2131099689;
   public static final int bright_foreground_disabled_material_light = 2131099690;
   public static final int bright_foreground_inverse_material_dark = 2131099691;
   public static final int bright_foreground_inverse_material_light = 2131099692;
   public static final int bright_foreground_material_dark = 2131099693;
   public static final int bright_foreground_material_light = 2131099694;
   /**
    * Four browser_actions_ names at 2131099695 to 2131099698 (entries 0x002F to 0x0032). Within
    * the group, bg precedes divider, text and title by first letter, and text precedes title
    * because e (0x65) is below i (0x69).
    */
   public static final int browser_actions_bg_grey = 2131099695;
   public static final int browser_actions_divider_color = 2131099696;
   public static final int browser_actions_text_color = 2131099697;
   public static final int browser_actions_title_color = 2131099698;
   public static final int button_material_dark = 2131099699;
   public static final int button_material_light = 2131099700;
   /**
    * The c_ names come before every carbon_ name because at the second character the underscore
    * (0x5F) is below a (0x61). They take six ids, 2131099701 through 2131099706, which are entries
    * 0x0035 to 0x003A.
    */
   public static final int c_au = 2131099701;
   public static final int c_jp = 2131099702;
   public static final int c_kr = 2131099703;
   public static final int c_nz = 2131099704;
   public static final int c_th = 2131099705;
   public static final int c_usa = 2131099706;
   /**
    * Each carbon_ color family keeps the same inner order: 100, 200, 300, 400, then 50, then 500
    * to 900, then a100, a200, a400, a700. The names are compared as text, not as numbers. A suffix
    * starting with a (0x61) follows 900 because a is above 9 (0x39). This first family member,
    * carbon_amber_100, is 2131099707, entry 0x003B.
    */
   public static final int carbon_amber_100 = 2131099707;
   public static final int carbon_amber_200 = 2131099708;
   public static final int carbon_amber_300 = 2131099709;
   public static final int carbon_amber_400 = 2131099710;
   /**
    * Traced against carbon_amber_400, the first differing character is 5 against 4, so this name
    * sorts after it. Against carbon_amber_500 the shared text runs out first on this side, and the
    * shorter name sorts first. The value 2131099711 is exactly four above carbon_amber_100,
    * matching the four fields between them.
    */
   public static final int carbon_amber_50 = 2131099711;
   public static final int carbon_amber_500 = 2131099712;
   public static final int carbon_amber_600 = 2131099713;
   public static final int carbon_amber_700 = 2131099714;
   public static final int carbon_amber_800 = 2131099715;
   public static final int carbon_amber_900 = 2131099716;
   public static final int carbon_amber_a100 = 2131099717;
   public static final int carbon_amber_a200 = 2131099718;
   public static final int carbon_amber_a400 = 2131099719;
   public static final int carbon_amber_a700 = 2131099720;
   /**
    * carbon_black comes first by the prefix rule, followed by its suffixed forms in the textual
    * order 12, 38, 54, 6, 87. The 6 lands after 54 because its first digit, 6, is greater than 5.
    * carbon_black itself is 2131099721, entry 0x0049.
    */
   public static final int carbon_black = 2131099721;
   public static final int carbon_black_12 = 2131099722;
   public static final int carbon_black_38 = 2131099723;
   public static final int carbon_black_54 = 2131099724;
   public static final int carbon_black_6 = 2131099725;
   public static final int carbon_black_87 = 2131099726;
   /**
    * carbon_blueGrey_ sorts ahead of carbon_blue_ because at the first differing character
    * uppercase G (0x47) is below the underscore (0x5F). So the ten blueGrey fields take 2131099727
    * to 2131099736 before carbon_blue_100 at 2131099737.
    */
   public static final int carbon_blueGrey_100 = 2131099727;
   public static final int carbon_blueGrey_200 = 2131099728;
   public static final int carbon_blueGrey_300 = 2131099729;
   public static final int carbon_blueGrey_400 = 2131099730;
   public static final int carbon_blueGrey_50 = 2131099731;
   public static final int carbon_blueGrey_500 = 2131099732;
   public static final int carbon_blueGrey_600 = 2131099733;
   public static final int carbon_blueGrey_700 = 2131099734;
   public static final int carbon_blueGrey_800 = 2131099735;
   public static final int carbon_blueGrey_900 = 2131099736;
   public static final int carbon_blue_100 = 2131099737;
   public static final int carbon_blue_200 = 2131099738;
   public static final int carbon_blue_300 = 2131099739;
   public static final int carbon_blue_400 = 2131099740;
   public static final int carbon_blue_50 = 2131099741;
   public static final int carbon_blue_500 = 2131099742;
   public static final int carbon_blue_600 = 2131099743;
   public static final int carbon_blue_700 = 2131099744;
   public static final int carbon_blue_800 = 2131099745;
   public static final int carbon_blue_900 = 2131099746;
   public static final int carbon_blue_a100 = 2131099747;
   public static final int carbon_blue_a200 = 2131099748;
   public static final int carbon_blue_a400 = 2131099749;
   public static final int carbon_blue_a700 = 2131099750;
   public static final int carbon_brown_100 = 2131099751;
   public static final int carbon_brown_200 = 2131099752;
   public static final int carbon_brown_300 = 2131099753;
   public static final int carbon_brown_400 = 2131099754;
   public static final int carbon_brown_50 = 2131099755;
   public static final int carbon_brown_500 = 2131099756;
   public static final int carbon_brown_600 = 2131099757;
   public static final int carbon_brown_700 = 2131099758;
   public static final int carbon_brown_800 = 2131099759;
   public static final int carbon_brown_900 = 2131099760;
   /**
    * In these theme-style carbon_ names, each _dark field is followed directly by its _light twin,
    * exactly one id apart: carbon_colorBackground_dark is 2131099761 and
    * carbon_colorBackground_light is 2131099762. Code that turned one into the other by adding one
    * would depend on this spacing. Naming both fields directly does not.
    */
   public static final int carbon_colorBackground_dark = 2131099761;
   public static final int carbon_colorBackground_light = 2131099762;
   public static final int carbon_colorControl_dark = 2131099763;
   public static final int carbon_colorControl_light = 2131099764;
   public static final int carbon_colorForeground_dark = 2131099765;
   public static final int carbon_colorForeground_light = 2131099766;
   /**
    * carbon_colorPrimaryDark_ precedes carbon_colorPrimary_ for the same reason blueGrey precedes
    * blue: after the shared text, uppercase D (0x44) is below the underscore. The result is that
    * the two PrimaryDark ids, 2131099767 and 2131099768, come before the two Primary ids,
    * 2131099769 and 2131099770.
    */
   public static final int carbon_colorPrimaryDark_dark = 2131099767;
   public static final int carbon_colorPrimaryDark_light = 2131099768;
   public static final int carbon_colorPrimary_dark = 2131099769;
   public static final int carbon_colorPrimary_light = 2131099770;
   public static final int carbon_cyan_100 = 2131099771;
   public static final int carbon_cyan_200 = 2131099772;
   public static final int carbon_cyan_300 = 2131099773;
   public static final int carbon_cyan_400 = 2131099774;
   public static final int carbon_cyan_50 = 2131099775;
   public static final int carbon_cyan_500 = 2131099776;
   public static final int carbon_cyan_600 = 2131099777;
   public static final int carbon_cyan_700 = 2131099778;
   public static final int carbon_cyan_800 = 2131099779;
   public static final int carbon_cyan_900 = 2131099780;
   public static final int carbon_cyan_a100 = 2131099781;
   public static final int carbon_cyan_a200 = 2131099782;
   public static final int carbon_cyan_a400 = 2131099783;
   public static final int carbon_cyan_a700 = 2131099784;
   /**
    * A single entry at 2131099785 (0x0089), sitting between the cyan and deepOrange families.
    * Comparing deb with dee, b is below e, so it comes ahead of carbon_deepOrange_.
    * carbon_deepOrange_ in turn precedes carbon_deepPurple_ because O is below P.
    */
   public static final int carbon_debug = 2131099785;
   public static final int carbon_deepOrange_100 = 2131099786;
   public static final int carbon_deepOrange_200 = 2131099787;
   public static final int carbon_deepOrange_300 = 2131099788;
   public static final int carbon_deepOrange_400 = 2131099789;
   public static final int carbon_deepOrange_50 = 2131099790;
   public static final int carbon_deepOrange_500 = 2131099791;
   public static final int carbon_deepOrange_600 = 2131099792;
   public static final int carbon_deepOrange_700 = 2131099793;
   public static final int carbon_deepOrange_800 = 2131099794;
   public static final int carbon_deepOrange_900 = 2131099795;
   public static final int carbon_deepOrange_a100 = 2131099796;
   public static final int carbon_deepOrange_a200 = 2131099797;
   public static final int carbon_deepOrange_a400 = 2131099798;
   public static final int carbon_deepOrange_a700 = 2131099799;
   public static final int carbon_deepPurple_100 = 2131099800;
   public static final int carbon_deepPurple_200 = 2131099801;
   public static final int carbon_deepPurple_300 = 2131099802;
   public static final int carbon_deepPurple_400 = 2131099803;
   public static final int carbon_deepPurple_50 = 2131099804;
   public static final int carbon_deepPurple_500 = 2131099805;
   public static final int carbon_deepPurple_600 = 2131099806;
   public static final int carbon_deepPurple_700 = 2131099807;
   public static final int carbon_deepPurple_800 = 2131099808;
   public static final int carbon_deepPurple_900 = 2131099809;
   public static final int carbon_deepPurple_a100 = 2131099810;
   public static final int carbon_deepPurple_a200 = 2131099811;
   public static final int carbon_deepPurple_a400 = 2131099812;
   public static final int carbon_deepPurple_a700 = 2131099813;
   public static final int carbon_defaultColor = 2131099814;
   public static final int carbon_defaultColorAccent = 2131099815;
   public static final int carbon_defaultColorPrimary = 2131099816;
   public static final int carbon_defaultIconColor = 2131099817;
   public static final int carbon_defaultIconColorAccent = 2131099818;
   public static final int carbon_defaultIconColorAccentInverse = 2131099819;
   public static final int carbon_defaultIconColorInverse = 2131099820;
   public static final int carbon_defaultIconColorPrimary = 2131099821;
   public static final int carbon_defaultIconColorPrimaryInverse = 2131099822;
   public static final int carbon_defaultRippleColor = 2131099823;
   public static final int carbon_defaultRippleColorAccent = 2131099824;
   public static final int carbon_defaultRippleColorPrimary = 2131099825;
   public static final int carbon_defaultTextColorAccent = 2131099826;
   public static final int carbon_defaultTextColorPrimary = 2131099827;
   public static final int carbon_defaultTextPrimaryColor = 2131099828;
   public static final int carbon_defaultTextPrimaryColorInverse = 2131099829;
   public static final int carbon_defaultTextSecondaryColor = 2131099830;
   public static final int carbon_defaultTextSecondaryColorInverse = 2131099831;
   public static final int carbon_dividerColor_dark = 2131099832;
   public static final int carbon_dividerColor_light = 2131099833;
   public static final int carbon_green_100 = 2131099834;
   public static final int carbon_green_200 = 2131099835;
   public static final int carbon_green_300 = 2131099836;
   public static final int carbon_green_400 = 2131099837;
   public static final int carbon_green_50 = 2131099838;
   public static final int carbon_green_500 = 2131099839;
   public static final int carbon_green_600 = 2131099840;
   public static final int carbon_green_700 = 2131099841;
   public static final int carbon_green_800 = 2131099842;
   public static final int carbon_green_900 = 2131099843;
   public static final int carbon_green_a100 = 2131099844;
   public static final int carbon_green_a200 = 2131099845;
   public static final int carbon_green_a400 = 2131099846;
   public static final int carbon_green_a700 = 2131099847;
   /**
    * carbon_grey_ has ten entries, 2131099848 to 2131099857. Unlike the neighbouring families it
    * has no a-suffixed names, so the carbon_iconColor fields follow right after carbon_grey_900.
    */
   public static final int carbon_grey_100 = 2131099848;
   public static final int carbon_grey_200 = 2131099849;
   public static final int carbon_grey_300 = 2131099850;
   public static final int carbon_grey_400 = 2131099851;
   public static final int carbon_grey_50 = 2131099852;
   public static final int carbon_grey_500 = 2131099853;
   public static final int carbon_grey_600 = 2131099854;
   public static final int carbon_grey_700 = 2131099855;
   public static final int carbon_grey_800 = 2131099856;
   public static final int carbon_grey_900 = 2131099857;
   public static final int carbon_iconColorActive_dark = 2131099858;
   public static final int carbon_iconColorActive_light = 2131099859;
   public static final int carbon_iconColorInactive_dark = 2131099860;
   public static final int carbon_iconColorInactive_light = 2131099861;
   public static final int carbon_indigo_100 = 2131099862;
   public static final int carbon_indigo_200 = 2131099863;
   public static final int carbon_indigo_300 = 2131099864;
   public static final int carbon_indigo_400 = 2131099865;
   public static final int carbon_indigo_50 = 2131099866;
   public static final int carbon_indigo_500 = 2131099867;
   public static final int carbon_indigo_600 = 2131099868;
   public static final int carbon_indigo_700 = 2131099869;
   public static final int carbon_indigo_800 = 2131099870;
   public static final int carbon_indigo_900 = 2131099871;
   public static final int carbon_indigo_a100 = 2131099872;
   public static final int carbon_indigo_a200 = 2131099873;
   public static final int carbon_indigo_a400 = 2131099874;
   public static final int carbon_indigo_a700 = 2131099875;
   /**
    * carbon_lightBlue_ precedes carbon_lightGreen_ because B is below G. Both come before
    * carbon_lime_, since at the third letter g (0x67) is below m (0x6D). lightBlue starts at
    * 2131099876.
    */
   public static final int carbon_lightBlue_100 = 2131099876;
   public static final int carbon_lightBlue_200 = 2131099877;
   public static final int carbon_lightBlue_300 = 2131099878;
   public static final int carbon_lightBlue_400 = 2131099879;
   public static final int carbon_lightBlue_50 = 2131099880;
   public static final int carbon_lightBlue_500 = 2131099881;
   public static final int carbon_lightBlue_600 = 2131099882;
   public static final int carbon_lightBlue_700 = 2131099883;
   public static final int carbon_lightBlue_800 = 2131099884;
   public static final int carbon_lightBlue_900 = 2131099885;
   public static final int carbon_lightBlue_a100 = 2131099886;
   public static final int carbon_lightBlue_a200 = 2131099887;
   public static final int carbon_lightBlue_a400 = 2131099888;
   public static final int carbon_lightBlue_a700 = 2131099889;
   public static final int carbon_lightGreen_100 = 2131099890;
   public static final int carbon_lightGreen_200 = 2131099891;
   public static final int carbon_lightGreen_300 = 2131099892;
   public static final int carbon_lightGreen_400 = 2131099893;
   public static final int carbon_lightGreen_50 = 2131099894;
   public static final int carbon_lightGreen_500 = 2131099895;
   public static final int carbon_lightGreen_600 = 2131099896;
   public static final int carbon_lightGreen_700 = 2131099897;
   public static final int carbon_lightGreen_800 = 2131099898;
   public static final int carbon_lightGreen_900 = 2131099899;
   public static final int carbon_lightGreen_a100 = 2131099900;
   public static final int carbon_lightGreen_a200 = 2131099901;
   public static final int carbon_lightGreen_a400 = 2131099902;
   public static final int carbon_lightGreen_a700 = 2131099903;
   public static final int carbon_lime_100 = 2131099904;
   public static final int carbon_lime_200 = 2131099905;
   public static final int carbon_lime_300 = 2131099906;
   public static final int carbon_lime_400 = 2131099907;
   public static final int carbon_lime_50 = 2131099908;
   public static final int carbon_lime_500 = 2131099909;
   public static final int carbon_lime_600 = 2131099910;
   public static final int carbon_lime_700 = 2131099911;
   public static final int carbon_lime_800 = 2131099912;
   public static final int carbon_lime_900 = 2131099913;
   public static final int carbon_lime_a100 = 2131099914;
   public static final int carbon_lime_a200 = 2131099915;
   public static final int carbon_lime_a400 = 2131099916;
   public static final int carbon_lime_a700 = 2131099917;
   public static final int carbon_orange_100 = 2131099918;
   public static final int carbon_orange_200 = 2131099919;
   public static final int carbon_orange_300 = 2131099920;
   public static final int carbon_orange_400 = 2131099921;
   public static final int carbon_orange_50 = 2131099922;
   public static final int carbon_orange_500 = 2131099923;
   public static final int carbon_orange_600 = 2131099924;
   public static final int carbon_orange_700 = 2131099925;
   public static final int carbon_orange_800 = 2131099926;
   public static final int carbon_orange_900 = 2131099927;
   public static final int carbon_orange_a100 = 2131099928;
   public static final int carbon_orange_a200 = 2131099929;
   public static final int carbon_orange_a400 = 2131099930;
   public static final int carbon_orange_a700 = 2131099931;
   public static final int carbon_pink_100 = 2131099932;
   public static final int carbon_pink_200 = 2131099933;
   public static final int carbon_pink_300 = 2131099934;
   public static final int carbon_pink_400 = 2131099935;
   public static final int carbon_pink_50 = 2131099936;
   public static final int carbon_pink_500 = 2131099937;
   public static final int carbon_pink_600 = 2131099938;
   public static final int carbon_pink_700 = 2131099939;
   public static final int carbon_pink_800 = 2131099940;
   public static final int carbon_pink_900 = 2131099941;
   public static final int carbon_pink_a100 = 2131099942;
   public static final int carbon_pink_a200 = 2131099943;
   public static final int carbon_pink_a400 = 2131099944;
   public static final int carbon_pink_a700 = 2131099945;
   public static final int carbon_purple_100 = 2131099946;
   public static final int carbon_purple_200 = 2131099947;
   public static final int carbon_purple_300 = 2131099948;
   public static final int carbon_purple_400 = 2131099949;
   public static final int carbon_purple_50 = 2131099950;
   public static final int carbon_purple_500 = 2131099951;
   public static final int carbon_purple_600 = 2131099952;
   public static final int carbon_purple_700 = 2131099953;
   public static final int carbon_purple_800 = 2131099954;
   public static final int carbon_purple_900 = 2131099955;
   public static final int carbon_purple_a100 = 2131099956;
   public static final int carbon_purple_a200 = 2131099957;
   public static final int carbon_purple_a400 = 2131099958;
   public static final int carbon_purple_a700 = 2131099959;
   public static final int carbon_red_100 = 2131099960;
   public static final int carbon_red_200 = 2131099961;
   public static final int carbon_red_300 = 2131099962;
   public static final int carbon_red_400 = 2131099963;
   public static final int carbon_red_50 = 2131099964;
   public static final int carbon_red_500 = 2131099965;
   public static final int carbon_red_600 = 2131099966;
   public static final int carbon_red_700 = 2131099967;
   public static final int carbon_red_800 = 2131099968;
   public static final int carbon_red_900 = 2131099969;
   public static final int carbon_red_a100 = 2131099970;
   public static final int carbon_red_a200 = 2131099971;
   public static final int carbon_red_a400 = 2131099972;
   public static final int carbon_red_a700 = 2131099973;
   /**
    * The ripple and tab names sit between the red and teal families. rippleColor_dark is
    * 2131099974, and carbon_tab_text_selected precedes carbon_tab_text_unselected because s is
    * below u.
    */
   public static final int carbon_rippleColor_dark = 2131099974;
   public static final int carbon_rippleColor_light = 2131099975;
   public static final int carbon_tab_text_selected = 2131099976;
   public static final int carbon_tab_text_unselected = 2131099977;
   public static final int carbon_teal_100 = 2131099978;
   public static final int carbon_teal_200 = 2131099979;
   public static final int carbon_teal_300 = 2131099980;
   public static final int carbon_teal_400 = 2131099981;
   public static final int carbon_teal_50 = 2131099982;
   public static final int carbon_teal_500 = 2131099983;
   public static final int carbon_teal_600 = 2131099984;
   public static final int carbon_teal_700 = 2131099985;
   public static final int carbon_teal_800 = 2131099986;
   public static final int carbon_teal_900 = 2131099987;
   public static final int carbon_teal_a100 = 2131099988;
   public static final int carbon_teal_a200 = 2131099989;
   public static final int carbon_teal_a400 = 2131099990;
   public static final int carbon_teal_a700 = 2131099991;
   /**
    * Four dark/light pairs follow in the textual order Disabled, Hint, Primary, Secondary, filling
    * 2131099992 through 2131099999 with each _dark field one below its _light twin.
    */
   public static final int carbon_textColorDisabled_dark = 2131099992;
   public static final int carbon_textColorDisabled_light = 2131099993;
   public static final int carbon_textColorHint_dark = 2131099994;
   public static final int carbon_textColorHint_light = 2131099995;
   public static final int carbon_textColorPrimary_dark = 2131099996;
   public static final int carbon_textColorPrimary_light = 2131099997;
   public static final int carbon_textColorSecondary_dark = 2131099998;
   public static final int carbon_textColorSecondary_light = 2131099999;
   /**
    * Entry 0x0160: 2131100000 minus 2131099648 is 352, which is 0x160. The round decimal value
    * means nothing in itself; it is simply where the consecutive count happened to land.
    */
   public static final int carbon_tooltip = 2131100000;
   /**
    * carbon_white precedes carbon_white_10, _12, _50 and _70 by the prefix rule. The suffixes then
    * order textually, and 10 precedes 12 at the second digit.
    */
   public static final int carbon_white = 2131100001;
   public static final int carbon_white_10 = 2131100002;
   public static final int carbon_white_12 = 2131100003;
   public static final int carbon_white_50 = 2131100004;
   public static final int carbon_white_70 = 2131100005;
   public static final int carbon_yellow_100 = 2131100006;
   public static final int carbon_yellow_200 = 2131100007;
   public static final int carbon_yellow_300 = 2131100008;
   public static final int carbon_yellow_400 = 2131100009;
   public static final int carbon_yellow_50 = 2131100010;
   public static final int carbon_yellow_500 = 2131100011;
   public static final int carbon_yellow_600 = 2131100012;
   public static final int carbon_yellow_700 = 2131100013;
   public static final int carbon_yellow_800 = 2131100014;
   public static final int carbon_yellow_900 = 2131100015;
   public static final int carbon_yellow_a100 = 2131100016;
   public static final int carbon_yellow_a200 = 2131100017;
   public static final int carbon_yellow_a400 = 2131100018;
   public static final int carbon_yellow_a700 = 2131100019;
   /**
    * The cardview_ names follow every carbon_ name because at the fourth character d (0x64) is
    * above b (0x62). They start at 2131100020, which is entry 0x0174.
    */
   public static final int cardview_dark_background = 2131100020;
   public static final int cardview_light_background = 2131100021;
   public static final int cardview_shadow_end_color = 2131100022;
   public static final int cardview_shadow_start_color = 2131100023;
   public static final int checkbox_themeable_attribute_color = 2131100024;
   public static final int checked_manager_text = 2131100025;
   public static final int checked_text = 2131100026;
   public static final int checked_text_blue = 2131100027;
   /**
    * These three names carry capitals inside the word and sort by the same byte rule: colorPrimary
    * precedes colorPrimaryDark as a prefix. They come before common_ because, at the third letter,
    * l (0x6C) is below m (0x6D).
    */
   public static final int colorAccent = 2131100028;
   public static final int colorPrimary = 2131100029;
   public static final int colorPrimaryDark = 2131100030;
   /**
    * The common_ names fill 2131100031 to 2131100046. common_line precedes common_line_2, and
    * common_red precedes common_red2, because a bare prefix sorts before any longer name that
    * begins with it.
    */
   public static final int common_bg = 2131100031;
   public static final int common_bg_2 = 2131100032;
   public static final int common_black = 2131100033;
   public static final int common_blue = 2131100034;
   public static final int common_gold = 2131100035;
   public static final int common_grey = 2131100036;
   public static final int common_hint = 2131100037;
   public static final int common_line = 2131100038;
   public static final int common_line_2 = 2131100039;
   public static final int common_orange = 2131100040;
   public static final int common_purple = 2131100041;
   public static final int common_red = 2131100042;
   public static final int common_red2 = 2131100043;
   public static final int common_selected = 2131100044;
   public static final int common_text = 2131100045;
   public static final int common_white = 2131100046;
   public static final int coupon_right = 2131100047;
   /**
    * The design_ names begin here at 2131100048, entry 0x0190. The thirteen
    * design_dark_default_color_ names and the thirteen design_default_color_ names use the same
    * suffixes in the same order. Each dark name is therefore exactly thirteen ids below its
    * counterpart: background is 2131100050 in the dark set and 2131100063 in the other.
    */
   public static final int design_bottom_navigation_shadow_color = 2131100048;
   public static final int design_box_stroke_color = 2131100049;
   public static final int design_dark_default_color_background = 2131100050;
   public static final int design_dark_default_color_error = 2131100051;
   public static final int design_dark_default_color_on_background = 2131100052;
   public static final int design_dark_default_color_on_error = 2131100053;
   public static final int design_dark_default_color_on_primary = 2131100054;
   public static final int design_dark_default_color_on_secondary = 2131100055;
   public static final int design_dark_default_color_on_surface = 2131100056;
   public static final int design_dark_default_color_primary = 2131100057;
   public static final int design_dark_default_color_primary_dark = 2131100058;
   public static final int design_dark_default_color_primary_variant = 2131100059;
   public static final int design_dark_default_color_secondary = 2131100060;
   public static final int design_dark_default_color_secondary_variant = 2131100061;
   public static final int design_dark_default_color_surface = 2131100062;
   public static final int design_default_color_background = 2131100063;
   public static final int design_default_color_error = 2131100064;
   public static final int design_default_color_on_background = 2131100065;
   public static final int design_default_color_on_error = 2131100066;
   public static final int design_default_color_on_primary = 2131100067;
   public static final int design_default_color_on_secondary = 2131100068;
   public static final int design_default_color_on_surface = 2131100069;
   public static final int design_default_color_primary = 2131100070;
   public static final int design_default_color_primary_dark = 2131100071;
   public static final int design_default_color_primary_variant = 2131100072;
   public static final int design_default_color_secondary = 2131100073;
   public static final int design_default_color_secondary_variant = 2131100074;
   public static final int design_default_color_surface = 2131100075;
   public static final int design_error = 2131100076;
   public static final int design_fab_shadow_end_color = 2131100077;
   public static final int design_fab_shadow_mid_color = 2131100078;
   public static final int design_fab_shadow_start_color = 2131100079;
   public static final int design_fab_stroke_end_inner_color = 2131100080;
   public static final int design_fab_stroke_end_outer_color = 2131100081;
   public static final int design_fab_stroke_top_inner_color = 2131100082;
   public static final int design_fab_stroke_top_outer_color = 2131100083;
   public static final int design_icon_tint = 2131100084;
   public static final int design_snackbar_background_color = 2131100085;
   public static final int dim_foreground_disabled_material_dark = 2131100086;
   public static final int dim_foreground_disabled_material_light = 2131100087;
   public static final int dim_foreground_material_dark = 2131100088;
   public static final int dim_foreground_material_light = 2131100089;
   public static final int direct_color = 2131100090;
   /**
    * The dracula_ block, starting at 2131100091, uses the same suffixes as the later zhihu_ block
    * except one, so the two blocks are not a fixed distance apart. Matching
    * album_dropdown_count_text names differ by 162. Matching primary names, 2131100112 and
    * 2131100275, differ by 163. The gap grows because zhihu_check_original_radio_disable adds a
    * field to the later block.
    */
   public static final int dracula_album_dropdown_count_text = 2131100091;
   public static final int dracula_album_dropdown_thumbnail_placeholder = 2131100092;
   public static final int dracula_album_dropdown_title_text = 2131100093;
   public static final int dracula_album_empty_view = 2131100094;
   public static final int dracula_album_popup_bg = 2131100095;
   public static final int dracula_bottom_toolbar_apply = 2131100096;
   public static final int dracula_bottom_toolbar_apply_text = 2131100097;
   public static final int dracula_bottom_toolbar_apply_text_disable = 2131100098;
   public static final int dracula_bottom_toolbar_bg = 2131100099;
   public static final int dracula_bottom_toolbar_preview = 2131100100;
   public static final int dracula_bottom_toolbar_preview_text = 2131100101;
   public static final int dracula_bottom_toolbar_preview_text_disable = 2131100102;
   public static final int dracula_capture = 2131100103;
   public static final int dracula_item_checkCircle_backgroundColor = 2131100104;
   public static final int dracula_item_checkCircle_borderColor = 2131100105;
   public static final int dracula_item_placeholder = 2131100106;
   public static final int dracula_page_bg = 2131100107;
   public static final int dracula_preview_bottom_toolbar_apply = 2131100108;
   public static final int dracula_preview_bottom_toolbar_apply_text = 2131100109;
   public static final int dracula_preview_bottom_toolbar_apply_text_disable = 2131100110;
   public static final int dracula_preview_bottom_toolbar_back_text = 2131100111;
   public static final int dracula_primary = 2131100112;
   public static final int dracula_primary_dark = 2131100113;
   public static final int enable_text = 2131100114;
   public static final int enable_text2 = 2131100115;
   public static final int error_color_material_dark = 2131100116;
   public static final int error_color_material_light = 2131100117;
   /**
    * The two exo_ names take 2131100118 and 2131100119, entries 0x01D6 and 0x01D7, between
    * error_color_ and foreground_.
    */
   public static final int exo_edit_mode_background_color = 2131100118;
   public static final int exo_error_message_background_color = 2131100119;
   public static final int foreground_material_dark = 2131100120;
   public static final int foreground_material_light = 2131100121;
   public static final int highlighted_text_material_dark = 2131100122;
   public static final int highlighted_text_material_light = 2131100123;
   public static final int home_background = 2131100124;
   public static final int home_coupon_red = 2131100125;
   public static final int home_red = 2131100126;
   /**
    * m_color, m_color_2 and m_item_bg precede mainBottomBg because at the second character the
    * underscore (0x5F) is below a (0x61). mainBottomBg precedes main_theme_color because B (0x42)
    * is below the underscore. The material_ names follow because, at the third letter, i is below
    * t.
    */
   public static final int m_color = 2131100127;
   public static final int m_color_2 = 2131100128;
   public static final int m_item_bg = 2131100129;
   public static final int mainBottomBg = 2131100130;
   public static final int main_theme_color = 2131100131;
   public static final int material_blue_grey_800 = 2131100132;
   public static final int material_blue_grey_900 = 2131100133;
   public static final int material_blue_grey_950 = 2131100134;
   public static final int material_deep_teal_200 = 2131100135;
   public static final int material_deep_teal_500 = 2131100136;
   public static final int material_grey_100 = 2131100137;
   public static final int material_grey_300 = 2131100138;
   public static final int material_grey_50 = 2131100139;
   public static final int material_grey_600 = 2131100140;
   public static final int material_grey_800 = 2131100141;
   public static final int material_grey_850 = 2131100142;
   public static final int material_grey_900 = 2131100143;
   public static final int material_on_background_disabled = 2131100144;
   public static final int material_on_background_emphasis_high_type = 2131100145;
   public static final int material_on_background_emphasis_medium = 2131100146;
   public static final int material_on_primary_disabled = 2131100147;
   public static final int material_on_primary_emphasis_high_type = 2131100148;
   public static final int material_on_primary_emphasis_medium = 2131100149;
   public static final int material_on_surface_disabled = 2131100150;
   public static final int material_on_surface_emphasis_high_type = 2131100151;
   public static final int material_on_surface_emphasis_medium = 2131100152;
   public static final int material_slider_active_tick_marks_color = 2131100153;
   public static final int material_slider_active_track_color = 2131100154;
   public static final int material_slider_halo_color = 2131100155;
   public static final int material_slider_inactive_tick_marks_color = 2131100156;
   public static final int material_slider_inactive_track_color = 2131100157;
   public static final int material_slider_thumb_color = 2131100158;
   /**
    * The mtrl_ block starts at 2131100159, which is entry 0x01FF. The next field, 2131100160, is
    * entry 0x0200. The entry index carries past the byte boundary with no gap or skip.
    */
   public static final int mtrl_bottom_nav_colored_item_tint = 2131100159;
   public static final int mtrl_bottom_nav_colored_ripple_color = 2131100160;
   public static final int mtrl_bottom_nav_item_tint = 2131100161;
   public static final int mtrl_bottom_nav_ripple_color = 2131100162;
   public static final int mtrl_btn_bg_color_selector = 2131100163;
   public static final int mtrl_btn_ripple_color = 2131100164;
   public static final int mtrl_btn_stroke_color_selector = 2131100165;
   public static final int mtrl_btn_text_btn_bg_color_selector = 2131100166;
   public static final int mtrl_btn_text_btn_ripple_color = 2131100167;
   public static final int mtrl_btn_text_color_disabled = 2131100168;
   public static final int mtrl_btn_text_color_selector = 2131100169;
   public static final int mtrl_btn_transparent_bg_color = 2131100170;
   public static final int mtrl_calendar_item_stroke_color = 2131100171;
   public static final int mtrl_calendar_selected_range = 2131100172;
   public static final int mtrl_card_view_foreground = 2131100173;
   public static final int mtrl_card_view_ripple = 2131100174;
   public static final int mtrl_chip_background_color = 2131100175;
   public static final int mtrl_chip_close_icon_tint = 2131100176;
   public static final int mtrl_chip_ripple_color = 2131100177;
   public static final int mtrl_chip_surface_color = 2131100178;
   public static final int mtrl_chip_text_color = 2131100179;
   public static final int mtrl_choice_chip_background_color = 2131100180;
   public static final int mtrl_choice_chip_ripple_color = 2131100181;
   public static final int mtrl_choice_chip_text_color = 2131100182;
   public static final int mtrl_error = 2131100183;
   public static final int mtrl_fab_bg_color_selector = 2131100184;
   public static final int mtrl_fab_icon_text_color_selector = 2131100185;
   public static final int mtrl_fab_ripple_color = 2131100186;
   public static final int mtrl_filled_background_color = 2131100187;
   public static final int mtrl_filled_icon_tint = 2131100188;
   public static final int mtrl_filled_stroke_color = 2131100189;
   public static final int mtrl_indicator_text_color = 2131100190;
   public static final int mtrl_navigation_item_background_color = 2131100191;
   public static final int mtrl_navigation_item_icon_tint = 2131100192;
   public static final int mtrl_navigation_item_text_color = 2131100193;
   public static final int mtrl_on_primary_text_btn_text_color_selector = 2131100194;
   public static final int mtrl_outlined_icon_tint = 2131100195;
   public static final int mtrl_outlined_stroke_color = 2131100196;
   public static final int mtrl_popupmenu_overlay_color = 2131100197;
   public static final int mtrl_scrim_color = 2131100198;
   public static final int mtrl_tabs_colored_ripple_color = 2131100199;
   public static final int mtrl_tabs_icon_color_selector = 2131100200;
   public static final int mtrl_tabs_icon_color_selector_colored = 2131100201;
   public static final int mtrl_tabs_legacy_text_color_selector = 2131100202;
   public static final int mtrl_tabs_ripple_color = 2131100203;
   public static final int mtrl_text_btn_text_color_selector = 2131100204;
   public static final int mtrl_textinput_default_box_stroke_color = 2131100205;
   public static final int mtrl_textinput_disabled_color = 2131100206;
   public static final int mtrl_textinput_filled_box_default_background_color = 2131100207;
   public static final int mtrl_textinput_focused_box_stroke_color = 2131100208;
   public static final int mtrl_textinput_hovered_box_stroke_color = 2131100209;
   public static final int notification_action_color_filter = 2131100210;
   public static final int notification_icon_bg_color = 2131100211;
   public static final int notification_material_background_media_default_color = 2131100212;
   /**
    * The pickerview_bgColor_ names precede pickerview_bg_topbar because uppercase C (0x43) is
    * below the underscore. The pickerview_ names run from 2131100213 to 2131100221.
    */
   public static final int pickerview_bgColor_default = 2131100213;
   public static final int pickerview_bgColor_overlay = 2131100214;
   public static final int pickerview_bg_topbar = 2131100215;
   public static final int pickerview_timebtn_nor = 2131100216;
   public static final int pickerview_timebtn_pre = 2131100217;
   public static final int pickerview_topbar_title = 2131100218;
   public static final int pickerview_wheelview_textcolor_center = 2131100219;
   public static final int pickerview_wheelview_textcolor_divider = 2131100220;
   public static final int pickerview_wheelview_textcolor_out = 2131100221;
   /**
    * post_1 and post_2 take 2131100222 and 2131100223. They come before the preview_ names because
    * o is below r at the second letter.
    */
   public static final int post_1 = 2131100222;
   public static final int post_2 = 2131100223;
   public static final int preview_bottom_size = 2131100224;
   public static final int preview_bottom_toolbar_bg = 2131100225;
   public static final int primary_dark_material_dark = 2131100226;
   public static final int primary_dark_material_light = 2131100227;
   public static final int primary_material_dark = 2131100228;
   public static final int primary_material_light = 2131100229;
   public static final int primary_text_default_material_dark = 2131100230;
   public static final int primary_text_default_material_light = 2131100231;
   public static final int primary_text_disabled_material_dark = 2131100232;
   public static final int primary_text_disabled_material_light = 2131100233;
   public static final int ripple_material_dark = 2131100234;
   public static final int ripple_material_light = 2131100235;
   public static final int secondary_text_default_material_dark = 2131100236;
   public static final int secondary_text_default_material_light = 2131100237;
   public static final int secondary_text_disabled_material_dark = 2131100238;
   public static final int secondary_text_disabled_material_light = 2131100239;
   public static final int switch_thumb_disabled_material_dark = 2131100240;
   public static final int switch_thumb_disabled_material_light = 2131100241;
   public static final int switch_thumb_material_dark = 2131100242;
   public static final int switch_thumb_material_light = 2131100243;
   public static final int switch_thumb_normal_material_dark = 2131100244;
   public static final int switch_thumb_normal_material_light = 2131100245;
   /**
    * The two test_mtrl_calendar_day names take 2131100246 and 2131100247. The plain name comes
    * first by the prefix rule, ahead of its _selected form.
    */
   public static final int test_mtrl_calendar_day = 2131100246;
   public static final int test_mtrl_calendar_day_selected = 2131100247;
   public static final int text_price = 2131100248;
   public static final int text_title = 2131100249;
   public static final int tooltip_background_dark = 2131100250;
   public static final int tooltip_background_light = 2131100251;
   public static final int wechat_color = 2131100252;
   public static final int zhihu_album_dropdown_count_text = 2131100253;
   public static final int zhihu_album_dropdown_thumbnail_placeholder = 2131100254;
   public static final int zhihu_album_dropdown_title_text = 2131100255;
   public static final int zhihu_album_empty_view = 2131100256;
   public static final int zhihu_album_popup_bg = 2131100257;
   public static final int zhihu_bottom_toolbar_apply = 2131100258;
   public static final int zhihu_bottom_toolbar_apply_text = 2131100259;
   public static final int zhihu_bottom_toolbar_apply_text_disable = 2131100260;
   public static final int zhihu_bottom_toolbar_bg = 2131100261;
   public static final int zhihu_bottom_toolbar_preview = 2131100262;
   public static final int zhihu_bottom_toolbar_preview_text = 2131100263;
   public static final int zhihu_bottom_toolbar_preview_text_disable = 2131100264;
   public static final int zhihu_capture = 2131100265;
   /**
    * This is the name the dracula_ block has no counterpart for. Every zhihu_ field after it sits
    * one id further from its dracula_ twin than those before it: 163 apart instead of 162.
    */
   public static final int zhihu_check_original_radio_disable = 2131100266;
   public static final int zhihu_item_checkCircle_backgroundColor = 2131100267;
   public static final int zhihu_item_checkCircle_borderColor = 2131100268;
   public static final int zhihu_item_placeholder = 2131100269;
   public static final int zhihu_page_bg = 2131100270;
   public static final int zhihu_preview_bottom_toolbar_apply = 2131100271;
   public static final int zhihu_preview_bottom_toolbar_apply_text = 2131100272;
   public static final int zhihu_preview_bottom_toolbar_apply_text_disable = 2131100273;
   public static final int zhihu_preview_bottom_toolbar_back_text = 2131100274;
   public static final int zhihu_primary = 2131100275;
   public static final int zhihu_primary_dark = 2131100276;
   /**
    * The four zxing_custom_ names come before the plain zxing_ names. Each has a counterpart
    * without custom_: zxing_custom_viewfinder_laser is 2131100279 and zxing_viewfinder_laser is
    * 2131100285.
    */
   public static final int zxing_custom_possible_result_points = 2131100277;
   public static final int zxing_custom_result_view = 2131100278;
   public static final int zxing_custom_viewfinder_laser = 2131100279;
   public static final int zxing_custom_viewfinder_mask = 2131100280;
   public static final int zxing_possible_result_points = 2131100281;
   public static final int zxing_result_view = 2131100282;
   public static final int zxing_status_text = 2131100283;
   public static final int zxing_transparent = 2131100284;
   public static final int zxing_viewfinder_laser = 2131100285;
   /**
    * Last and largest id: 2131100286 is entry 0x027E, or 638 above the first field, so the class
    * holds 639 ids. It is far below Integer.MAX_VALUE (2147483647), so no value here is negative
    * or near overflow. A name sorting after this one would take 2131100287 if the run stays
    * unbroken.
    */
   public static final int zxing_viewfinder_mask = 2131100286;
   
     /**
      * A public no-argument constructor with an empty body. It sets nothing because the class has
      * no instance fields, so every instance is the same as any other and carries no data beyond
      * what the static fields already hold.
      */
     public R$color() {
   }
}
