package b.owtech.islamic.sound.takbeer;

public final class R {
    public static final class attr {
    }
    public static final class drawable {
        public static final int adele=0x7f020000;
        public static final int adele1=0x7f020001;
        public static final int adele2=0x7f020002;
        public static final int adele3=0x7f020003;
        public static final int adele4=0x7f020004;
        public static final int adele5=0x7f020005;
        public static final int adele6=0x7f020006;
        public static final int adele7=0x7f020007;
        public static final int adele8=0x7f020008;
        public static final int apps=0x7f020009;
        public static final int btn_backward=0x7f02000a;
        public static final int btn_donate=0x7f02000b;
        public static final int btn_down=0x7f02000c;
        public static final int btn_download=0x7f02000d;
        public static final int btn_download_pressed=0x7f02000e;
        public static final int btn_forward=0x7f02000f;
        public static final int btn_info=0x7f020010;
        public static final int btn_next=0x7f020011;
        public static final int btn_pause=0x7f020012;
        public static final int btn_play=0x7f020013;
        public static final int btn_playlist=0x7f020014;
        public static final int btn_previous=0x7f020015;
        public static final int btn_repeat=0x7f020016;
        public static final int btn_repeat_focused=0x7f020017;
        public static final int btn_shuffle=0x7f020018;
        public static final int btn_shuffle_focused=0x7f020019;
        public static final int exit=0x7f02001a;
        public static final int ic_launcher=0x7f02001b;
        public static final int img_btn_backward=0x7f02001c;
        public static final int img_btn_backward_pressed=0x7f02001d;
        public static final int img_btn_donate=0x7f02001e;
        public static final int img_btn_donate_pressed=0x7f02001f;
        public static final int img_btn_forward=0x7f020020;
        public static final int img_btn_forward_pressed=0x7f020021;
        public static final int img_btn_next=0x7f020022;
        public static final int img_btn_next_pressed=0x7f020023;
        public static final int img_btn_pause=0x7f020024;
        public static final int img_btn_pause_pressed=0x7f020025;
        public static final int img_btn_play=0x7f020026;
        public static final int img_btn_play_pressed=0x7f020027;
        public static final int img_btn_playlist=0x7f020028;
        public static final int img_btn_playlist_pressed=0x7f020029;
        public static final int img_btn_previous=0x7f02002a;
        public static final int img_btn_previous_pressed=0x7f02002b;
        public static final int img_btn_repeat=0x7f02002c;
        public static final int img_btn_repeat_pressed=0x7f02002d;
        public static final int img_btn_shuffle=0x7f02002e;
        public static final int img_btn_shuffle_pressed=0x7f02002f;
        public static final int img_btninfo=0x7f020030;
        public static final int img_btninfo_pressed=0x7f020031;
        public static final int img_seekbar_bg=0x7f020032;
        public static final int img_seekbar_progress_blue=0x7f020033;
        public static final int k1=0x7f020034;
        public static final int k2=0x7f020035;
        public static final int k3=0x7f020036;
        public static final int k4=0x7f020037;
        public static final int k5=0x7f020038;
        public static final int k6=0x7f020039;
        public static final int rating=0x7f02003a;
        public static final int seek_handler=0x7f02003b;
        public static final int share=0x7f02003c;
    }
    public static final class id {
        public static final int btnBackward=0x7f05000f;
        public static final int btnDonate=0x7f050007;
        public static final int btnDownload=0x7f050009;
        public static final int btnForward=0x7f050011;
        public static final int btnNext=0x7f050012;
        public static final int btnPlay=0x7f050010;
        public static final int btnPlaylist=0x7f05000a;
        public static final int btnPrevious=0x7f05000e;
        public static final int btnRepeat=0x7f050017;
        public static final int btnShuffle=0x7f050018;
        public static final int imageBackground=0x7f05000c;
        public static final int menu_apps=0x7f050003;
        public static final int menu_exit=0x7f050004;
        public static final int menu_info=0x7f050000;
        public static final int menu_rate=0x7f050001;
        public static final int menu_share=0x7f050002;
        public static final int player_footer_bg=0x7f05000d;
        public static final int player_header_bg=0x7f050006;
        public static final int relativeBackground=0x7f050005;
        public static final int songCurrentDurationLabel=0x7f050015;
        public static final int songProgressBar=0x7f050013;
        public static final int songThumbnail=0x7f05000b;
        public static final int songTitle=0x7f050008;
        public static final int songTotalDurationLabel=0x7f050016;
        public static final int timerDisplay=0x7f050014;
    }
    public static final class layout {
        public static final int menu=0x7f030000;
        public static final int player=0x7f030001;
        public static final int playlist=0x7f030002;
        public static final int playlist_item=0x7f030003;
        public static final int rounded_corner=0x7f030004;
    }
    public static final class string {
        public static final int app_name=0x7f040001;
        public static final int hello=0x7f040000;
    }
}
