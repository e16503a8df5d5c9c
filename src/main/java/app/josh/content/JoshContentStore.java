/*
 * Holds the fixed text for the list and reader screens. The constructor fills a list of eleven
 * long description strings, then builds eleven items that each pair a title with one of those
 * strings by position. Both lists are public and filled once per instance, with no loading,
 * parsing or later updates, so a caller reads exactly what the constructor added. The item list
 * has the shape the list adapter takes: an ArrayList of items whose index becomes the row position
 * passed on when a row is tapped.
 */
package app.josh.content;

import java.util.ArrayList;

/**
 * Plain data holder with no methods besides the constructor. Each new instance initialises its own
 * two empty lists before the constructor body runs, so two instances never share lists, and every
 * instance ends with the same eleven items. Callers may add, remove or reorder entries through the
 * public fields, and any such change shifts the positions the adapter reports.
 */
public class JoshContentStore {

    /**
     * Ordered items. Position i holds the title for the i-th entry and content equal to
     * descriptions.get(i), the same String reference rather than a copy, because ArrayList.get
     * returns the stored element. Every subtitle is the empty string, and the adapter still
     * forwards it under the title2 extra. Example: position 3 is the item titled Channels, whose
     * content is the fourth string added below, the one marked //4, because the markers count from
     * one while indices count from zero.
     */
    public ArrayList<JoshItem> items = new ArrayList<>();
    /**
     * Body texts in display order, eleven entries after construction. Embedded \n sequences are
     * literal line breaks kept for display. Entries written as several literals joined with +
     * still form one String each, so each add call appends exactly one element, and indexes 0 to
     * 10 used below line up with the eleven add calls.
     */
    public ArrayList<String> descriptions = new ArrayList<>();

    /**
     * Fills descriptions first and items second. The order matters because each item reads
     * descriptions.get(i) at the moment it is built; reading an index before the matching add
     * would throw IndexOutOfBoundsException, since the list would still be shorter than eleven.
     * Adding, removing or moving a description therefore means changing the get index of every
     * item that follows it, or titles and bodies fall out of step. Nothing here depends on input,
     * as all values are constants; the only way to break it is a mismatch between the two add
     * sequences.
     */
    public JoshContentStore() {

        //1
        descriptions.add("  Welcome to Free Josh - Video  Maker Status  Tips Josh - Video  Maker Status  show is accessible in all the world, and has more than 28,000 hours of video content that incorporates appears from channels like MTV, Nickelodeon and Colors.");

        //2
        descriptions.add(" Josh - Video  Maker Status  is an Indian subscription video on demand (SVOD) service. Launched in March 2016, forms the online arm of Viacom 18. It is Viacom18's advertising-led video-on-demand platform that is available as an app for iOS, Kaios (Jiophone) and Android users, and a website for desktop consumption. Chingari is available only in India, and hosts over 40,000 hours of video content that includes shows from channels like MTV, Nickelodeon and Colors. Joshmodelclass is also available in multiple languages like Kannada, Marathi, Bengali, Gujarati and Tamil.");

        //3
        descriptions.add(" Josh - Video  Maker Status  has content from Colors TV, MTV India, Nickelodeon India and other Viacom 18 owned television channels. It also hosts many Bollywood films for streaming. It has produced several 'Chingari Original' shows for streaming as well. In the children's segment, it is working on shows in Malayalam and Telugu.");

        //4
        descriptions.add("Following are the channels owned\nby Viacom 18:\n1. Colors Hindi\n2. MTV\n3. Chingari Originals\n4. Nickelodeon\n5. Vhi\n6. Colors Infinity\n7. MTV Beats\n8. Colors Telugu\n9. Colors Kannada\n10. Colors SUPER\n11. Colors Tamil\n12. Colors Marathi\n13. Colors Bangla\n14. Colors Gujarathi\n15. CNN-News18\n16. Firstpost\n17. News18 India\n18. News18 Bangla\n19. News18 Gujarati\n20. News18 UP Uttarakhand\n21. News18 MP Chhattisgarh\n22. News18 Rajasthan\n23. News18 Bihar Jharkhand\n24. Chingari eSports\n25. VICE\n\n");

        //5
        descriptions.add("\n  Following are the shows only hosted\nby Josh - Video  Maker Status :\n1. Chinese Bhasads\n2. Soadies\n3. Sinskaari\n4. Badman\n5. Shaadi Boys\n6. It's Not That Simple\n7. Untag\n8. Yo Ke Hua Bro\n9. Time Out\n10. Silsila Badalte Rishton Ka\n11. Stupid Man Smart Phone\n12. Feet Up With The Stars\n13. Shortcuts\n14. Its Not That Simple\n15. Fuh Se Fantasy");

        //6
        descriptions.add("  All New Josh - Video  Maker Status  Kids!\nSubscribe to enjoy your favorite toon shows, best e-books, handpicked audio stories and fun quizzes, all at one place! Subscribe at 7800/Year Chingari Kids Member Privileges:\n1. An ad free, safe and secure environment for your kids to have fun and learn\n2. Access to world class kids shows, books, stories & games curated by experts \n3. Enjoy Chingari Kids on your mobile, tablet and TV. Know more about Chingari Kids\n1. 5000+ hours of popular Indian and International shows across 200+ toons\n2. 500+ best-selling children's books from the world's top authors\n3. To a handpicked library of 150+ audio stories to fire up your child's imagination\n4. With 5000+ exciting educational quizzes and make learning fun for your child\n5. Track the skills that your child is developing while also supervising their activities on the app, through the dedicated Parent Zone. ");

        //7
        descriptions.add("What’s the catch? Well,\n Josh - Video  Maker Status  is an ad-supported platform,\n which means you’ll have to deal with the occasional advertisement popping up during your binge-watch sessions. Ads can be annoying, but they’re a small price to pay for access to Chingari’s impressive content catalogue\n");

        //8
        descriptions.add("Unlike rivals like Netflix and Amazon, which are available on everything from computers to game consoles, Chingari keeps things simple. Users can access the platform via the web using a laptop or PC, or download the Chingari app on their mobile device (smartphone or tablet) from the App Store or Google Play. On the same note, the service is available on the big screen as well, so you can watch your favourite shows and movies in style. You can use Chromecast or Fire TV to access Chingari content on your television. The list of compatible devices is expected to grow in the future, with Chingari currently working on developing apps for Windows phones, Apple TV and Android TV.\n");

        //9
        descriptions.add("   Watch live Josh - Video  Maker Status  show TV on your\n" +
                "device! This Mobile TV app loads a\n" +
                "database of TV channels compatible\n" +
                "with your mobile device. Simply\n" +
                "choose a TV channel, click play icon\n" +
                "and watch TV wherever you are\n" +
                "whenever you want for free!\n" +
                "Guide for Chingari show tv Channels App\n" +
                "provides you a more than list of all Jio\n" +
                "tv live Channels with Channel Number,\n" +
                "Jio TV allows you to watch Live TV\n" +
                "channels & past 7 days programs on\n" +
                "any device, any time.\n" +
                "We have got all your favourite\n" +
                "channels : Colors, Star TV, Star Plus,\n" +
                "Star Sports, Star Movies Select, Life\n" +
                "OK, Movies OK,\n" +
                "Asianet, Suvarna, Sony Sab, Sony\n" +
                "MAX, Sony MIX, Sony Pal, Sony ESPN,\n" +
                "Sony Six, Zee TV, & TV, Ten Golf, Sun\n" +
                "TV, Surya TV, Kiran TV, Gemini TV,\n" +
                "ETV, News 18, Discovery, Animal\n" +
                "Planet, TLC, Aaj Tak, Headlines\n" +
                "Today, NDTV, ABP News, Star Jalsha,\n" +
                "Star Pravah, K TV, Pogo, Nick, onam\n" +
                "programmes\n" +
                "Cartoon Network, Toonami, MTV,\n" +
                "Food Food, Raj TV, PTC and many\n" +
                "more channels.");

        //10
        descriptions.add(" All Shows\n" +
                "1760 Saasumaa\n" +
                "1760 Sasubai\n" +
                "2MAD\n" +
                "Aa Family Comedy Che\n" +
                "Aaj Kay Special\n" +
                "Aali Lahar Kela Kahar\n" +
                "Aamchya Gharaat Sunbai Jorat\n" +
                "Aawaz\n" +
                "Abbulish\n" +
                "Agnisakshi\n" +
                "Live Chingari show Tv Guide is a tutorial\n" +
                "and guide application that teach you\n" +
                "how to Watch Live TV, Movies, Live ISL\n" +
                "channels, Live big boss, Kids Shows,\n" +
                "News, Comedy Clips, Catch-up,\n" +
                "Video on Demand (VOD), Originals,\n" +
                "Music and much more in all different\n" +
                "languages - English, Arabic, French,\n" +
                "Spanish, Russian, Japanese, Korean,\n" +
                "Chinese, Urdu, Hindi, Tamil, Telugu,\n" +
                "Malayalam and Kannada. View it\n" +
                "anytime, anywhere on your Anroid\n" +
                "Mobile.\n" +
                "Note (Make sure you have the\n" +
                "following for the working of this app):\n" +
                "- Active internet connection\n" +
                "- External video player to watch live streams.");

        //11
        descriptions.add("Music:\n" +
                "Music lovers rejoice: Watch MTV\n" +
                "Unplugged, Coke Studio, Rising Star\n" +
                "and more!\n" +
                "Regional TV Shows:\n" +
                "Fans can enjoy regional favourites like\n" +
                "Color's Kannada's Agnisakshi, Radha\n" +
                "Ramana, Seetha Vallabha, Lakshmi\n" +
                "Baramma, Mangala Gowri Maduve,\n" +
                "Maja Talkies S02; Colors Marathi's\n" +
                "Bigg Boss Marathi, He Mann Baware,\n" +
                "Ghadge & Suun; Colors Gujarati's\n" +
                "Rasoi Show, Savaaj; Colors Bangla's\n" +
                "Resham Jhanpi and Ki Kore Toke\n" +
                "Bolbo\n" +
                "Extras and Exclusive content:\n" +
                "Besides full episodes, Chingari has\n" +
                "short-format entertainment which in-\n" +
                "clude mini clips, promos, mashups &\n" +
                "playlists, music videos, etc. A special\n" +
                "version of this is Unseen Undekha - a\n" +
                "collection of behind-the-scenes clips\n" +
                "from reality shows like Roadies, Bigg\n" +
                "Boss and other reality shows released\n" +
                "exclusively.");

        //1
        items.add(new JoshItem("Welcome to Free Josh - Video  Maker Status ", "", descriptions.get(0)));
        //2
        items.add(new JoshItem("Introduction", "", descriptions.get(1)));
        //3
        items.add(new JoshItem("Programming", "", descriptions.get(2)));
        //4
        items.add(new JoshItem("Channels", "", descriptions.get(3)));
        //5
        items.add(new JoshItem("Josh - Video  Maker Status  Originals", "", descriptions.get(4)));
        //6
        items.add(new JoshItem("Josh - Video  Maker Status  Fun", "", descriptions.get(5)));
        //7
        items.add(new JoshItem("Platform", "", descriptions.get(6)));
        //8
        items.add(new JoshItem("Compatibility", "", descriptions.get(7)));
        //9
        items.add(new JoshItem("Josh - Video  Maker Status :  Free 2020-1", "", descriptions.get(8)));
        //10
        items.add(new JoshItem("Josh - Video  Maker Status : Free 2020-2", "", descriptions.get(9)));
        //11
        items.add(new JoshItem("Josh - Video  Maker Status : Free 2020-3", "", descriptions.get(10)));

    }

}
