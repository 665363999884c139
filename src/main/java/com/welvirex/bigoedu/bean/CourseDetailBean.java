/*
 * Holds the details of one album as thirteen strings: category, title, intro, teacher, order
 * count, three cover fields, price, a purchase flag and the video address, title and content. Each
 * setter stores its argument unchanged, and no method validates the fields or relates them to one
 * another.
 */
package com.welvirex.bigoedu.bean;

public class CourseDetailBean {

    /**
     * Counts, prices and flags are all kept as text: album_order_count and price need parsing
     * before arithmetic, and is_buy can only be tested with a string comparison against whatever
     * value the source uses.
     */
    private String album_category;
    private String album_title;
    private String album_intro;
    private String teacher_name;
    private String album_order_count;
    private String cover;
    private String min_cover;
    private String large_cover;
    /**
     * price keeps whatever text it was given, decimals included. Parsing it as a double brings
     * binary rounding (0.1 plus 0.2 gives 0.30000000000000004), which BigDecimal does not.
     */
    private String price;
    private String is_buy;
    private String video_address;
    private String video_title;
    private String video_cont;

    public String getAlbum_category() {
        return album_category;
    }

    public String getAlbum_intro() {
        return album_intro;
    }

    public String getAlbum_order_count() {
        return album_order_count;
    }

    public String getAlbum_title() {
        return album_title;
    }

    public String getCover() {
        return cover;
    }

    public String getIs_buy() {
        return is_buy;
    }

    public String getLarge_cover() {
        return large_cover;
    }

    public String getMin_cover() {
        return min_cover;
    }

    public String getPrice() {
        return price;
    }

    public String getTeacher_name() {
        return teacher_name;
    }

    public String getVideo_address() {
        return video_address;
    }

    public String getVideo_cont() {
        return video_cont;
    }

    public String getVideo_title() {
        return video_title;
    }

    public void setAlbum_category(String album_category) {
        this.album_category = album_category;
    }

    public void setAlbum_intro(String album_intro) {
        this.album_intro = album_intro;
    }

    public void setAlbum_order_count(String album_order_count) {
        this.album_order_count = album_order_count;
    }

    public void setAlbum_title(String album_title) {
        this.album_title = album_title;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setIs_buy(String is_buy) {
        this.is_buy = is_buy;
    }

    public void setLarge_cover(String large_cover) {
        this.large_cover = large_cover;
    }

    public void setMin_cover(String min_cover) {
        this.min_cover = min_cover;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setTeacher_name(String teacher_name) {
        this.teacher_name = teacher_name;
    }

    public void setVideo_address(String video_address) {
        this.video_address = video_address;
    }

    public void setVideo_cont(String video_cont) {
        this.video_cont = video_cont;
    }

    public void setVideo_title(String video_title) {
        this.video_title = video_title;
    }

    /**
     * Prints all thirteen fields in declaration order, each value in single quotes, so a null
     * shows as 'null'. The line can run long when album_intro or video_cont hold long text.
     */
    @Override
    public String toString() {
        return "CourseDetailBean{" +
                "album_category='" + album_category + '\'' +
                ", album_title='" + album_title + '\'' +
                ", album_intro='" + album_intro + '\'' +
                ", teacher_name='" + teacher_name + '\'' +
                ", album_order_count='" + album_order_count + '\'' +
                ", cover='" + cover + '\'' +
                ", min_cover='" + min_cover + '\'' +
                ", large_cover='" + large_cover + '\'' +
                ", price='" + price + '\'' +
                ", is_buy='" + is_buy + '\'' +
                ", video_address='" + video_address + '\'' +
                ", video_title='" + video_title + '\'' +
                ", video_cont='" + video_cont + '\'' +
                '}';
    }
}
