/*
 * Holds one video record as Gson builds it from JSON. The @Expose fields are filled from the
 * server response, and @SerializedName maps snake_case keys such as title_en or cat_id onto the
 * Java names. A few fields without @Expose hold state that the app sets itself. Every exposed
 * value is kept as a String, even counts, times and flags, so callers must parse or compare text.
 * The one derived value is getBackgroundImageURI, which picks among three image fields and builds
 * a URI; every other member is a plain getter and setter pair.
 */
package quanenia.dubaitv.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.net.URI;
import java.net.URISyntaxException;

/**
 * Every field is a String or a boolean, so a whole record can be written as a Java object stream.
 * There is no explicit serialVersionUID, so the runtime derives one from the class shape. Adding,
 * removing or retyping a member changes it, and copies serialized before the change will not read
 * back.
 */
public class Video implements Serializable{
    @Expose
    private String id;
    @Expose
    private String url;
    @Expose
    private String img;
    @Expose
    private String title;
    /**
     * The JSON key title_en fills titleEn. The Java field can be renamed freely, but changing the
     * annotation string breaks parsing silently, because Gson leaves an unmatched field null.
     */
    @Expose
    @SerializedName("title_en")
    private String titleEn;
    @Expose
    @SerializedName("title_ar")
    private String titleAr;
    @Expose
    @SerializedName("recorder_date")
    private String recorderDate;
    @Expose
    @SerializedName("first_start")
    private String firstStart;
    /**
     * start_time and stop_time stay raw strings with no format enforced here, so any date or clock
     * parsing happens in the caller.
     */
    @Expose
    @SerializedName("start_time")
    private String startTime;
    @Expose
    @SerializedName("stop_time")
    private String stopTime;
    /**
     * duration, like the view and rating counts below, is text, and it is null when the key is
     * missing from the JSON.
     */
    @Expose
    private String duration;
    @Expose
    private String order;
    @Expose
    private String tags;
    @Expose
    private String smil;
    @Expose
    @SerializedName("youtube_link")
    private String youtubeLink;
    /**
     * youtube_views, wowza_views and today_views are separate counters kept as strings; nothing
     * here sums or converts them.
     */
    @Expose
    @SerializedName("youtube_views")
    private String youtubeViews;
    @Expose
    @SerializedName("wowza_views")
    private String wowzaViews;
    @Expose
    @SerializedName("today_views")
    private String todayViews;
    @Expose
    @SerializedName("description_en")
    private String descriptionEn;
    @Expose
    @SerializedName("description_ar")
    private String descriptionAr;
    @Expose
    private String publish;
    @Expose
    private String edited;
    @Expose
    @SerializedName("category_id")
    private String categoryId;
    @Expose
    @SerializedName("channel_id")
    private String channelId;
    /**
     * The field keeps the name parent_id in Java, but it is reached through getParentId and
     * setParentId rather than accessors matching the field name.
     */
    @Expose
    @SerializedName("parent_id")
    private String parent_id;
    @Expose
    private String featured;
    @Expose
    private String premium;
    @Expose
    private String vod;
    @Expose
    private String catchup;
    @Expose
    private String schedule;
    @Expose
    private String eschedule;
    /**
     * protected is a Java keyword, so the JSON key protected is mapped onto the field _protected,
     * and its accessors are getProtected and setProtected.
     */
    @Expose
    @SerializedName("protected")
    private String _protected;
    @Expose
    private String deleted;
    @Expose
    @SerializedName("create_time")
    private String createTime;
    @Expose
    @SerializedName("update_time")
    private String updateTime;
    @Expose
    @SerializedName("user_id")
    private String userId;
    @Expose
    @SerializedName("geo_status")
    private String geoStatus;
    @Expose
    @SerializedName("geo_countries")
    private String geoCountries;
    @Expose
    @SerializedName("geo_zone")
    private String geoZone;
    /**
     * cat_id is a different JSON key from category_id above; the two values are held separately
     * and never reconciled here.
     */
    @Expose
    @SerializedName("cat_id")
    private String catId;
    @Expose
    @SerializedName("cat_en")
    private String catEn;
    @Expose
    @SerializedName("cat_ar")
    private String catAr;
    /**
     * getBackgroundImageURI joins thumbnail and img to a fixed base prefix, so both are treated as
     * paths relative to it, unlike catchup_img.
     */
    @Expose
    private String thumbnail;
    @Expose
    private String islocked;
    @Expose
    @SerializedName("ratings_count")
    private String ratings_count;
    @Expose
    @SerializedName("rate_value")
    private String rate_value;
    /**
     * catchup_img is passed to new URI unchanged, so it must already be a usable URI string. It
     * takes priority over thumbnail and img.
     */
    @Expose
    @SerializedName("catchup_img")
    private String catchup_img;
    @Expose
    @SerializedName("smartTV")
    private String smartTV;
    @Expose
    @SerializedName("geo_deny")
    private String geo_deny;
    @Expose
    @SerializedName("slide_img")
    private String slideImg;
    @Expose
    @SerializedName("cat_title")
    private String catTitle;
    public boolean box;
    /**
     * description and videoURL have no JSON mapping and are filled only through their setters.
     * They are separate from description_en and description_ar.
     */
    private String description;
    private String videoURL;
    public boolean loading = false;
    /**
     * Starts as "not". Video has only the implicit no-arg constructor, and Gson can build it
     * through that, so this initial value holds until setUpload changes it.
     */
    private String upload = "not";

    /**
     * parent_title comes after the client-only fields but is exposed and parsed like the others;
     * field order has no effect on how Gson maps keys.
     */
    @Expose
    @SerializedName("parent_title")
    private String parentTitle;
    @Expose
    private String fav_type;
    @Expose
    private String favorite;
    /**
     * The annotation value equals the field name, so its only effect is to keep the JSON key fixed
     * if the field is renamed.
     */
    @Expose
    @SerializedName("language")
    private String language;

    public String getParentTitle() {
        return parentTitle;
    }

    public void setParentTitle(String parentTitle) {
        this.parentTitle = parentTitle;
    }

    public String getId() {
        return id;
    }


    public void setId(String id) {
        this.id = id;
    }


    public String getUrl() {
        return url;
    }


    public void setUrl(String url) {
        this.url = url;
    }


    public String getImg() {
        return img;
    }


    public void setImg(String img) {
        this.img = img;
    }


    public String getTitle() {
        return title;
    }


    public void setTitle(String title) {
        this.title = title;
    }


    public String getTitleEn() {
        return titleEn;
    }


    public void setTitleEn(String titleEn) {
        this.titleEn = titleEn;
    }


    public String getTitleAr() {
        return titleAr;
    }


    public void setTitleAr(String titleAr) {
        this.titleAr = titleAr;
    }


    public String getRecorderDate() {
        return recorderDate;
    }


    public void setRecorderDate(String recorderDate) {
        this.recorderDate = recorderDate;
    }


    public String getFirstStart() {
        return firstStart;
    }


    public void setFirstStart(String firstStart) {
        this.firstStart = firstStart;
    }


    public String getStartTime() {
        return startTime;
    }


    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }


    public String getStopTime() {
        return stopTime;
    }


    public void setStopTime(String stopTime) {
        this.stopTime = stopTime;
    }


    public String getDuration() {
        return duration;
    }


    public void setDuration(String duration) {
        this.duration = duration;
    }


    public String getIslocked() {
        return islocked;
    }


    public void setIslocked(String islocked) {
        this.islocked = islocked;
    }


    public String getTags() {
        return tags;
    }


    public void setTags(String tags) {
        this.tags = tags;
    }


    public String getSmil() {
        return smil;
    }


    public void setSmil(String smil) {
        this.smil = smil;
    }


    public String getYoutubeLink() {
        return youtubeLink;
    }


    public void setYoutubeLink(String youtubeLink) {
        this.youtubeLink = youtubeLink;
    }


    public String getYoutubeViews() {
        return youtubeViews;
    }


    public void setYoutubeViews(String youtubeViews) {
        this.youtubeViews = youtubeViews;
    }


    public String getWowzaViews() {
        return wowzaViews;
    }


    public void setWowzaViews(String wowzaViews) {
        this.wowzaViews = wowzaViews;
    }


    public String getTodayViews() {
        return todayViews;
    }


    public void setTodayViews(String todayViews) {
        this.todayViews = todayViews;
    }


    public String getDescriptionEn() {
        return descriptionEn;
    }


    public void setDescriptionEn(String descriptionEn) {
        this.descriptionEn = descriptionEn;
    }


    public String getDescriptionAr() {
        return descriptionAr;
    }


    public void setDescriptionAr(String descriptionAr) {
        this.descriptionAr = descriptionAr;
    }


    public String getPublish() {
        return publish;
    }


    public void setPublish(String publish) {
        this.publish = publish;
    }


    public String getCategoryId() {
        return categoryId;
    }


    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }


    public String getChannelId() {
        return channelId;
    }


    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }


    public String getFeatured() {
        return featured;
    }


    public void setFeatured(String featured) {
        this.featured = featured;
    }


    public String getPremium() {
        return premium;
    }


    public void setPremium(String premium) {
        this.premium = premium;
    }


    public String getVod() {
        return vod;
    }


    public void setVod(String vod) {
        this.vod = vod;
    }


    public String getCatchup() {
        return catchup;
    }


    public void setCatchup(String catchup) {
        this.catchup = catchup;
    }


    public String getEdited() {
        return edited;
    }


    public void setEdited(String edited) {
        this.edited = edited;
    }


    public String getOrder() {
        return order;
    }


    public void setOrder(String order) {
        this.order = order;
    }


    public String getSchedule() {
        return schedule;
    }


    public void setSchedule(String schedule) {
        this.schedule = schedule;
    }


    public String getEschedule() {
        return eschedule;
    }


    public void setEschedule(String eschedule) {
        this.eschedule = eschedule;
    }


    /**
     * Reads the field mapped from the JSON key protected.
     */
    public String getProtected() {
        return _protected;
    }


    public void setProtected(String _protected) {
        this._protected = _protected;
    }


    public String getDeleted() {
        return deleted;
    }


    public void setDeleted(String deleted) {
        this.deleted = deleted;
    }


    public String getCreateTime() {
        return createTime;
    }


    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }


    public String getUpdateTime() {
        return updateTime;
    }


    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }


    public String getUserId() {
        return userId;
    }


    public void setUserId(String userId) {
        this.userId = userId;
    }


    public String getGeoStatus() {
        return geoStatus;
    }


    public void setGeoStatus(String geoStatus) {
        this.geoStatus = geoStatus;
    }


    public String getGeoCountries() {
        return geoCountries;
    }


    public void setGeoCountries(String geoCountries) {
        this.geoCountries = geoCountries;
    }


    public String getGeoZone() {
        return geoZone;
    }


    public void setGeoZone(String geoZone) {
        this.geoZone = geoZone;
    }


    public String getCatId() {
        return catId;
    }


    public void setCatId(String catId) {
        this.catId = catId;
    }


    public String getCatEn() {
        return catEn;
    }


    public void setCatEn(String catEn) {
        this.catEn = catEn;
    }


    public String getCatAr() {
        return catAr;
    }


    public void setCatAr(String catAr) {
        this.catAr = catAr;
    }


    public String getThumbnail() {
        return thumbnail;
    }


    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }


    /**
     * Returns the ratings count as the text received, for example "12", or null when the key was
     * absent; callers that need a number must parse it.
     */
    public String getRatings_count() {
        return ratings_count;
    }


    public void setRatings_count(String ratings_count) {
        this.ratings_count = ratings_count;
    }


    public String getRate_value() {
        return rate_value;
    }


    public void setRate_value(String rate_value) {
        this.rate_value = rate_value;
    }


    /**
     * Picks the first non-empty image in this order: catchup_img, then thumbnail, then img. Null
     * and "" both count as missing. Returns null if all three are missing or the chosen string is
     * not a valid URI.
     */
    public URI getBackgroundImageURI() {
        try {
            // catchup_img is checked first. An empty string counts the same as null and falls
            // through to the next source.
            if (catchup_img != null && !catchup_img.equals("")) {
                return new URI(catchup_img);
            }
            else if (thumbnail != null && !thumbnail.equals("")) {
                // thumbnail is appended to the prefix without checking for a leading slash, so
                // "a.jpg" and "/a.jpg" give different paths, the second with a double slash.
                return new URI("http://media.example/analytics/" + thumbnail);
            } else if (img != null && !img.equals("")) {
                // img is used only when both catchup_img and thumbnail are null or empty, and it
                // gets the same prefix.
                return new URI("http://media.example/analytics/" + img);
            } else {
                return null;
            }
        } catch (URISyntaxException e) {
            // Any string the URI parser rejects, for example one containing a space such as "my
            // pic.jpg", ends up here. It yields null instead of throwing, so callers must
            // null-check the result.
            return null;
        }
    }
    public String getCatchup_img() {
        return catchup_img;
    }


    public void setCatchup_img(String catchup_img) {
        this.catchup_img = catchup_img;
    }


    public String getSmartTV() {
        return smartTV;
    }


    public void setSmartTV(String smartTV) {
        this.smartTV = smartTV;
    }


    public String getGeo_deny() {
        return geo_deny;
    }


    public void setGeo_deny(String geo_deny) {
        this.geo_deny = geo_deny;
    }


    public String getSlideImg() {
        return slideImg;
    }


    public void setSlideImg(String slideImg) {
        this.slideImg = slideImg;
    }


    public String getCatTitle() {
        return catTitle;
    }


    public void setCatTitle(String catTitle) {
        this.catTitle = catTitle;
    }


    /**
     * videoURL is never set from JSON; it returns whatever the last setVideoURL call stored, or
     * null.
     */
    public String getVideoURL() {
        return videoURL;
    }


    public void setVideoURL(String videoURL) {
        this.videoURL = videoURL;
    }


    public String getDescription() {
        return description;
    }


    public void setDescription(String description) {
        this.description = description;
    }


    /**
     * Returns the public loading field, which callers can also read or write directly, bypassing
     * this accessor.
     */
    public boolean isLoading() {
        return loading;
    }


    public void setLoading(boolean loading) {
        this.loading = loading;
    }


    /**
     * Returns "not" until setUpload is called.
     */
    public String getUpload() {
        return upload;
    }


    public void setUpload(String upload) {
        this.upload = upload;
    }


    public String getFav_type() {
        return fav_type;
    }

    public void setFav_type(String fav_type) {
        this.fav_type = fav_type;
    }


    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }


    public String getFavorite() {
        return favorite;
    }

    public void setFavorite(String favorite) {
        this.favorite = favorite;
    }


    /**
     * Returns the value parsed from the parent_id JSON key.
     */
    public String getParentId() {
        return parent_id;
    }

    public void setParentId(String parent_id) {
        this.parent_id = parent_id;
    }

}
