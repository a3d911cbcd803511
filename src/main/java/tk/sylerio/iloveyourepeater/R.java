package tk.sylerio.iloveyourepeater;

public final class R {

    private R() {
    }

    public static final class drawable {
        public static final int baseline_home_black = 2131165306;
        public static final int headerbkg = 2131165320;
        public static final int ic_launcher_background = 2131165325;
        public static final int ic_launcher_foreground = 2131165326;
        public static final int icon_apps = 2131165335;
        public static final int icon_copy = 2131165336;
        public static final int icon_delete = 2131165337;
        public static final int icon_help = 2131165338;
        public static final int icon_info = 2131165339;
        public static final int icon_keyboard_return = 2131165340;
        public static final int icon_options = 2131165341;
        public static final int icon_privacy = 2131165342;
        public static final int icon_removeads = 2131165343;
        public static final int icon_share = 2131165344;
        public static final int icon_smileys = 2131165345;
        public static final int icon_white_save = 2131165346;
        public static final int logo = 2131165347;

        private drawable() {
        }
    }

    public static final class id {
        public static final int bottomAppBar = 2131230815;
        public static final int bottom_Options = 2131230816;
        public static final int bottom_about = 2131230817;
        public static final int bottom_home = 2131230818;
        public static final int bottom_navigation = 2131230819;
        public static final int bottom_smileys = 2131230820;
        public static final int buttonCopy = 2131230825;
        public static final int buttonSaveSmiley = 2131230827;
        public static final int buttonShare = 2131230828;
        public static final int checkBoxAddDotAfterEachline = 2131230841;
        public static final int checkBoxAddNumberInEachLine = 2131230842;
        public static final int checkBoxAddRandomSmileyAfterEachline = 2131230843;
        public static final int checkBoxIncludeLoverName = 2131230844;
        public static final int checkBoxRepeatInNewLine = 2131230845;
        public static final int drawer_layout = 2131230901;
        public static final int editTextEndingNumber = 2131230908;
        public static final int editTextLoverName = 2131230909;
        public static final int editTextMessage = 2131230910;
        public static final int editTextRepeatTimes = 2131230911;
        public static final int editTextSmiley1 = 2131230912;
        public static final int editTextSmiley10 = 2131230913;
        public static final int editTextSmiley2 = 2131230914;
        public static final int editTextSmiley3 = 2131230915;
        public static final int editTextSmiley4 = 2131230916;
        public static final int editTextSmiley5 = 2131230917;
        public static final int editTextSmiley6 = 2131230918;
        public static final int editTextSmiley7 = 2131230919;
        public static final int editTextSmiley8 = 2131230920;
        public static final int editTextSmiley9 = 2131230921;
        public static final int editTextStartingNumber = 2131230922;
        public static final int fab = 2131230934;
        public static final int fragment_container = 2131230949;
        public static final int imageViewLogoCD = 2131230974;
        public static final int layoutStartingEndingNumbers = 2131230987;
        public static final int nav_clear = 2131231057;
        public static final int nav_help = 2131231058;
        public static final int nav_home = 2131231059;
        public static final int nav_moreApps = 2131231060;
        public static final int nav_privacyPolicy = 2131231061;
        public static final int nav_removeAds = 2131231062;
        public static final int navigation_drawer = 2131231069;
        public static final int textView2 = 2131231215;
        public static final int textView3 = 2131231216;
        public static final int textViewDonate = 2131231217;
        public static final int textViewFacebookPage = 2131231218;
        public static final int textViewLoverName = 2131231219;
        public static final int textViewMessagePreview = 2131231220;
        public static final int textViewOurYouTubeChannel = 2131231221;
        public static final int textViewPrivacyPolicy = 2131231222;
        public static final int textViewRepeatTimes = 2131231223;
        public static final int textViewUpdate = 2131231224;
        public static final int textViewUpdateApp = 2131231225;
        public static final int textViewVisitWebsite = 2131231226;
        public static final int textviewOutDatedApp = 2131231236;
        public static final int textview_version_info = 2131231237;
        public static final int toolbar = 2131231243;

        private id() {
        }
    }

    public static final class layout {
        public static final int activity_main = 2131427356;
        public static final int fragment_about = 2131427373;
        public static final int fragment_home = 2131427374;
        public static final int fragment_options = 2131427375;
        public static final int fragment_smileys = 2131427376;
        public static final int nav_header = 2131427428;

        private layout() {
        }
    }

    public static final class menu {
        public static final int bottom_navigation_menu = 2131558400;
        public static final int navigation_drawer_menu = 2131558401;

        private menu() {
        }
    }

    public static final class mipmap {
        public static final int ic_launcher = 2131623936;
        public static final int ic_launcher_foreground = 2131623937;
        public static final int ic_launcher_round = 2131623938;

        private mipmap() {
        }
    }

    public static final class raw {
        public static final int bg = 2131755008;

        private raw() {
        }
    }

    public static final class string {
        public static final int about = 2131820571;
        public static final int add_dot_after_each_line = 2131820572;
        public static final int add_number_in_each_line = 2131820573;
        public static final int add_random_smiley_after_each_line = 2131820574;
        public static final int app_name = 2131820576;
        public static final int clear = 2131820587;
        public static final int copy = 2131820589;
        public static final int developed_by = 2131820590;
        public static final int eg_i_love_you = 2131820591;
        public static final int ending_number = 2131820592;
        public static final int ending_number_is_smaller = 2131820593;
        public static final int external_links = 2131820597;
        public static final int faq = 2131820600;
        public static final int general = 2131820601;
        public static final int generate = 2131820602;
        public static final int help = 2131820603;
        public static final int help_app_developer_by_dnt = 2131820604;
        public static final int his_her_name = 2131820606;
        public static final int home = 2131820607;
        public static final int how_many_times_you_want_repeat = 2131820608;
        public static final int i_love_you = 2131820609;
        public static final int include_your_lover_name = 2131820611;
        public static final int lover_name = 2131820613;
        public static final int manage_smileys = 2131820630;
        public static final int message = 2131820653;
        public static final int more_apps = 2131820654;
        public static final int navigation_drawer_close = 2131820717;
        public static final int navigation_drawer_open = 2131820718;
        public static final int options = 2131820719;
        public static final int preview_message = 2131820725;
        public static final int privacy_policy = 2131820726;
        public static final int remove_ads = 2131820727;
        public static final int repeat_in_new_line = 2131820728;
        public static final int save = 2131820729;
        public static final int set_ending_number = 2131820734;
        public static final int set_starting_number = 2131820735;
        public static final int share = 2131820736;
        public static final int smileys = 2131820739;
        public static final int starting_number = 2131820740;
        public static final int times_repeat = 2131820742;
        public static final int update_app = 2131820743;
        public static final int visit_developer_facebook = 2131820744;
        public static final int visit_our_website = 2131820745;
        public static final int visit_our_youtube_channel = 2131820746;
        public static final int write_lover_name = 2131820747;
        public static final int write_message_first = 2131820748;

        private string() {
        }
    }

    public static final class style {
        public static final int Theme_ILoveYouRepeater = 2131886631;

        private style() {
        }
    }

    public static final class color {
        public static final int barColor = 2131034145;
        public static final int bg = 2131034146;
        public static final int black = 2131034147;
        public static final int green = 2131034206;
        public static final int grey = 2131034207;
        public static final int ic_launcher_background = 2131034210;
        public static final int purple_200 = 2131034872;
        public static final int purple_500 = 2131034873;
        public static final int purple_700 = 2131034874;
        public static final int red = 2131034875;
        public static final int slectedIconColor = 2131034882;
        public static final int teal_200 = 2131034889;
        public static final int teal_700 = 2131034890;
        public static final int white = 2131034893;

        private color() {
        }
    }

    public static final class xml {
        public static final int backup_rules = 2132017152;
        public static final int data_extraction_rules = 2132017153;

        private xml() {
        }
    }
}
