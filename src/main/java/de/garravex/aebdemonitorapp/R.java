package de.garravex.aebdemonitorapp;

public final class R {
    private R() {
    }

    public static final class color {
        public static int black = 2131034145;
        public static int white = 2131034881;

        private color() {
        }
    }

    public static final class drawable {
        public static int ic_launcher_background = 2131165323;
        public static int ic_launcher_foreground = 2131165324;

        private drawable() {
        }
    }

    public static final class id {
        public static int buttonProduktion = 2131230819;
        public static int buttonSave = 2131230820;
        public static int buttonStart = 2131230821;
        public static int buttonStop = 2131230822;
        public static int buttondelete = 2131230823;
        public static int buttonexport = 2131230824;
        public static int editTextArtNr = 2131230897;
        public static int editTextAuftrag = 2131230898;
        public static int editTextKunde = 2131230899;
        public static int editTextMaschine = 2131230900;
        public static int editTextMenge = 2131230901;
        public static int editTextUser = 2131230902;
        public static int footer = 2131230926;
        public static int header = 2131230939;
        public static int menumain_settings = 2131230998;
        public static int menumain_showdata = 2131230999;
        public static int myLayout = 2131231034;
        public static int scroll_view = 2131231110;
        public static int textView = 2131231184;
        public static int textView2 = 2131231185;
        public static int textViewArtNr = 2131231186;
        public static int textViewAuftrag = 2131231187;
        public static int textViewKunde = 2131231188;
        public static int textViewMaschine = 2131231189;
        public static int textViewMenge = 2131231190;
        public static int textViewUser = 2131231191;
        public static int tv_file = 2131231217;

        private id() {
        }
    }

    public static final class layout {
        public static int activity_main = 2131427356;
        public static int activity_show_data = 2131427357;

        private layout() {
        }
    }

    public static final class mipmap {
        public static int ic_launcher = 2131623936;
        public static int ic_launcher_round = 2131623937;

        private mipmap() {
        }
    }

    public static final class string {
        public static int ArtNrfehlt = 2131755008;
        public static int Artikel = 2131755009;
        public static int Auftrag = 2131755010;
        public static int Eingabedaten = 2131755011;
        public static int Kunde = 2131755012;
        public static int Maschine = 2131755013;
        public static int Menge = 2131755014;
        public static int Produktionswerte = 2131755015;
        public static int Speichern = 2131755016;
        public static int Zeiterfassung = 2131755017;
        public static int app_name = 2131755046;
        public static int s_FileName = 2131755171;
        public static int s_FrageLoeschen = 2131755172;
        public static int s_FrageSicher = 2131755173;
        public static int s_GeloeschtOk = 2131755174;
        public static int s_HeaderLoeschen = 2131755175;
        public static int s_LoeschenNein = 2131755176;
        public static int s_dateiexisitiertnicht = 2131755177;
        public static int s_ja = 2131755178;
        public static int s_nein = 2131755179;
        public static int s_permissionerror = 2131755180;
        public static int s_permissionerror1 = 2131755181;
        public static int s_timeformat = 2131755182;

        private string() {
        }
    }

    public static final class menu {
        public static int menumain = 2131558400;

        private menu() {
        }
    }

    public static final class style {
        public static int Base_Theme_AEBDEMonitorApp = 2131820619;
        public static int Theme_AEBDEMonitorApp = 2131821068;

        private style() {
        }
    }

    public static final class xml {
        public static int backup_rules = 2131951616;
        public static int data_extraction_rules = 2131951617;

        private xml() {
        }
    }
}
