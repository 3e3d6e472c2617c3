package examserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** The exam server stand-in's records: the seed file's shape and the users it keeps. */
final class Data {

    static class Seed {
        App app;
        List<Book> books;
        List<Paper> papers;
        List<Guide> guides;
        Guide notice;
        List<VideoCat> videoCats;
        List<Coupon> coupons;
        Map<String, String> turnoff;
        Map<String, String> live;
        Map<String, String> pages;
        List<User> users;
    }

    static class App {
        String version;
        String url;
    }

    static class Book {
        String id;
        String catname;
        String price;
        String version;
        List<Chapter> chapters;
    }

    /** A chapter holds sections; a section holds questions. */
    static class Chapter {
        String id;
        String catname;
        List<Chapter> sections;
        List<Question> questions;
    }

    static class Question {
        String id;
        /** 1 单选, 2 多选, 3 判断 */
        int type;
        String title;
        List<String> options;
        String daan;
        String jiexi;
        String lables;
    }

    static class Paper {
        String id;
        String bookid;
        String title;
        String time;
        List<String> questions;
    }

    /** A paper handed in: the answers in the paper's order ("" not done), the seconds used. */
    static class Record {
        String id;
        Paper paper;
        List<String> daan;
        int time;
        String date;
    }

    static class Guide {
        String id;
        String title;
        String img;
        String url;
    }

    static class VideoCat {
        String id;
        String pid;
        String title;
        List<Video> videos;
    }

    static class Video {
        String id;
        String mark;
        String url;
    }

    static class Coupon {
        String id;
        String title;
        String money;
        String full;
        String endtime;
    }

    /** A line of the user's account details: what, how much (signed), when. */
    static class Deal {
        String title;
        String money;
        String time;
    }

    /** A recharge asked for; paid once its payment succeeded. */
    static class Charge {
        String id;
        User user;
        int amount;
        boolean paid;
    }

    static class User {
        String uid;
        String mobile;
        String password;
        String nickName;
        String imgname;
        String userMoney = "0.00";
        String bonus_point = "0";
        /** the current book */
        String book;
        List<String> bought = new ArrayList<>();
        /** newest first */
        List<Deal> deals = new ArrayList<>();
        /** coupon ids held, and those used */
        List<String> coupons = new ArrayList<>();
        List<String> usedCoupons = new ArrayList<>();
        /** question id -> the answer given last (option letters) */
        Map<String, String> answers = new LinkedHashMap<>();
        List<String> feedback = new ArrayList<>();
        /** the code sent to the bound phone was given back (checkCode): the phone may be changed */
        boolean phoneChecked;
        /** question id -> the user's note */
        Map<String, String> notes = new LinkedHashMap<>();
        /** the ids of the questions the user keeps as favourites */
        List<String> collects = new ArrayList<>();
        /** the papers handed in, one (the last) a paper */
        List<Record> records = new ArrayList<>();
    }
}
