/*
 * Holds one auto show event record: its schedule as raw and display strings, location and contact
 * text, cover and section images at several sizes, visitor counts, a countdown split into units, a
 * preheat window and confirmation SMS settings. Every accessor passes a field straight through
 * with no checks or conversion, so no value is derived from another inside the class. Fields carry
 * no name annotations, so a field-based mapper such as Gson matches keys spelled exactly like
 * these capitalised names.
 */
package com.melvitro.car.bean;

import java.util.List;

public class AutoShowBean {

    private String AutoShowId;
    private String AutoShowName;
    /**
     * StartTime, StrStartTime and StrStartDate are three independent strings for the same start;
     * nothing here builds the Str variants from StartTime, so setting one leaves the others stale.
     */
    private String StartTime;
    private String StrStartTime;
    private String StrStartDate;
    /**
     * EndTime and its StrEndTime and StrEndDate companions follow the same pattern: stored
     * separately and never reconciled.
     */
    private String EndTime; //活动结束时间
    private String StrEndTime;
    private String StrEndDate;
    /**
     * Address, BusLine, Organizer and SalesTel are free text; none is validated, trimmed or
     * checked for null.
     */
    private String Address;
    private String BusLine; //公交线路
    /**
     * Longitude and Latitude are primitive doubles defaulting to 0.0, which is itself a valid
     * point, so a missing coordinate and a real one at 0,0 look the same.
     */
    private double Longitude;
    private double Latitude;
    private String Organizer;  //主办方
    private String SalesTel;  //销售电话
    /**
     * The cover comes in five string forms, AutoShowCover, FullAutoShowCover, ShowCover and two
     * thumbnails; each is set on its own and none falls back to another when null.
     */
    private String AutoShowCover;
    private String FullAutoShowCover;
    private String ShowCover;
    private String AutoShowCoverThumb;
    private String ShowCoverThumb;
    private String Description;
    /**
     * SceneImages is a single string and SceneImageObjs a list; the class keeps no link between
     * them, so updating one does not touch the other, and the same holds for TidbitsImage and
     * TidbitsImageObjs.
     */
    private String SceneImages;
    /**
     * TopImage and MiddleImage each have a plain, a Show- and two thumbnail variants, again with
     * no fallback between them.
     */
    private String TopImage;
    private String ShowTopImage;
    private String TopImageThumb;
    private String ShowTopImageThumb;
    private String TidbitsImage;
    private String Highlight;
    private String MiddleImage;
    private String ShowMiddleImage;
    private String MiddleImageThumb;
    private String ShowMiddleImageThumb;
    private String CreateTime;
    /**
     * ActiveFlg is a primitive boolean, so an absent value reads as false, the same as an explicit
     * inactive.
     */
    private boolean ActiveFlg;
    private String StrCreateTime;
    /**
     * TotalEnterCount is stored, not computed: getTotalEnterCount() returns the field and never
     * adds EnterCount and InitEnterCount, so the three can drift apart if only some are set.
     */
    private int EnterCount;
    private int InitEnterCount;
    private int TotalEnterCount;
    /**
     * RemainingTime and the Days, Hours, Minutes and Seconds parts are separate ints; nothing
     * splits RemainingTime into them, so a countdown built from the parts matches it only if the
     * source filled all of them together.
     */
    private int RemainingTime;
    /**
     * Status is a bare int with no constants or range check here; any value passes through
     * setStatus unchanged.
     */
    private int Status;
    /**
     * RemainingDays is text while Days is an int, so the two may show the same count in different
     * forms.
     */
    private String RemainingDays;
    private int Days;
    private int Hours;
    private int Minutes;
    private int Seconds;
    /**
     * The preheat window has raw start and end strings, Str- start and end strings and two
     * booleans; the flags are stored as given, never worked out by comparing the times.
     */
    private String AutoShowStartTime; //预热开始时间
    private String StrAutoShowStartTime; //预热开始时间
    private String AutoShowEndTime; //预热结束时间
    /**
     * Both flags default to false, so a record without them reads as preheat not started and not
     * ended.
     */
    private boolean IsAutoShowStart;
    private boolean IsAutoShowEnd;
    private String StrAutoShowEndTime;
    /**
     * An int, not a boolean, so values other than 0 and 1 are kept as they are; callers decide how
     * to read them.
     */
    private int IsSendAutoShowConfirmSMS;
    private String AutoShowConfirmSMS;
    private String VideoUrl; //预热视频
    /**
     * When read by Gson, the wildcard element type makes these lists hold generic values such as
     * maps, strings and doubles rather than typed beans, so elements need checking before any
     * cast.
     */
    private List<?> SceneImageObjs;
    private List<?> TidbitsImageObjs;

    public String getAutoShowId() {
        return AutoShowId;
    }

    public void setAutoShowId(String AutoShowId) {
        this.AutoShowId = AutoShowId;
    }

    public String getAutoShowName() {
        return AutoShowName;
    }

    public void setAutoShowName(String AutoShowName) {
        this.AutoShowName = AutoShowName;
    }

    public String getStartTime() {
        return StartTime;
    }

    public void setStartTime(String StartTime) {
        this.StartTime = StartTime;
    }

    public String getStrStartTime() {
        return StrStartTime;
    }

    public void setStrStartTime(String StrStartTime) {
        this.StrStartTime = StrStartTime;
    }

    public String getStrStartDate() {
        return StrStartDate;
    }

    public void setStrStartDate(String StrStartDate) {
        this.StrStartDate = StrStartDate;
    }

    public String getEndTime() {
        return EndTime;
    }

    public void setEndTime(String EndTime) {
        this.EndTime = EndTime;
    }

    public String getStrEndTime() {
        return StrEndTime;
    }

    public void setStrEndTime(String StrEndTime) {
        this.StrEndTime = StrEndTime;
    }

    public String getStrEndDate() {
        return StrEndDate;
    }

    public void setStrEndDate(String StrEndDate) {
        this.StrEndDate = StrEndDate;
    }

    public String getAddress() {
        return Address;
    }

    public void setAddress(String Address) {
        this.Address = Address;
    }

    public String getBusLine() {
        return BusLine;
    }

    public void setBusLine(String BusLine) {
        this.BusLine = BusLine;
    }

    public double getLongitude() {
        return Longitude;
    }

    public void setLongitude(double Longitude) {
        this.Longitude = Longitude;
    }

    public double getLatitude() {
        return Latitude;
    }

    public void setLatitude(double Latitude) {
        this.Latitude = Latitude;
    }

    public String getOrganizer() {
        return Organizer;
    }

    public void setOrganizer(String Organizer) {
        this.Organizer = Organizer;
    }

    public String getSalesTel() {
        return SalesTel;
    }

    public void setSalesTel(String SalesTel) {
        this.SalesTel = SalesTel;
    }

    public String getAutoShowCover() {
        return AutoShowCover;
    }

    public void setAutoShowCover(String AutoShowCover) {
        this.AutoShowCover = AutoShowCover;
    }

    public String getFullAutoShowCover() {
        return FullAutoShowCover;
    }

    public void setFullAutoShowCover(String FullAutoShowCover) {
        this.FullAutoShowCover = FullAutoShowCover;
    }

    public String getShowCover() {
        return ShowCover;
    }

    public void setShowCover(String ShowCover) {
        this.ShowCover = ShowCover;
    }

    public String getAutoShowCoverThumb() {
        return AutoShowCoverThumb;
    }

    public void setAutoShowCoverThumb(String AutoShowCoverThumb) {
        this.AutoShowCoverThumb = AutoShowCoverThumb;
    }

    public String getShowCoverThumb() {
        return ShowCoverThumb;
    }

    public void setShowCoverThumb(String ShowCoverThumb) {
        this.ShowCoverThumb = ShowCoverThumb;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String Description) {
        this.Description = Description;
    }

    public String getSceneImages() {
        return SceneImages;
    }

    public void setSceneImages(String SceneImages) {
        this.SceneImages = SceneImages;
    }

    public String getTopImage() {
        return TopImage;
    }

    public void setTopImage(String TopImage) {
        this.TopImage = TopImage;
    }

    public String getShowTopImage() {
        return ShowTopImage;
    }

    public void setShowTopImage(String ShowTopImage) {
        this.ShowTopImage = ShowTopImage;
    }

    public String getTopImageThumb() {
        return TopImageThumb;
    }

    public void setTopImageThumb(String TopImageThumb) {
        this.TopImageThumb = TopImageThumb;
    }

    public String getShowTopImageThumb() {
        return ShowTopImageThumb;
    }

    public void setShowTopImageThumb(String ShowTopImageThumb) {
        this.ShowTopImageThumb = ShowTopImageThumb;
    }

    public String getTidbitsImage() {
        return TidbitsImage;
    }

    public void setTidbitsImage(String TidbitsImage) {
        this.TidbitsImage = TidbitsImage;
    }

    public String getHighlight() {
        return Highlight;
    }

    public void setHighlight(String Highlight) {
        this.Highlight = Highlight;
    }

    public String getMiddleImage() {
        return MiddleImage;
    }

    public void setMiddleImage(String MiddleImage) {
        this.MiddleImage = MiddleImage;
    }

    public String getShowMiddleImage() {
        return ShowMiddleImage;
    }

    public void setShowMiddleImage(String ShowMiddleImage) {
        this.ShowMiddleImage = ShowMiddleImage;
    }

    public String getMiddleImageThumb() {
        return MiddleImageThumb;
    }

    public void setMiddleImageThumb(String MiddleImageThumb) {
        this.MiddleImageThumb = MiddleImageThumb;
    }

    public String getShowMiddleImageThumb() {
        return ShowMiddleImageThumb;
    }

    public void setShowMiddleImageThumb(String ShowMiddleImageThumb) {
        this.ShowMiddleImageThumb = ShowMiddleImageThumb;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(String CreateTime) {
        this.CreateTime = CreateTime;
    }

    public boolean isActiveFlg() {
        return ActiveFlg;
    }

    public void setActiveFlg(boolean ActiveFlg) {
        this.ActiveFlg = ActiveFlg;
    }

    public String getStrCreateTime() {
        return StrCreateTime;
    }

    public void setStrCreateTime(String StrCreateTime) {
        this.StrCreateTime = StrCreateTime;
    }

    public int getEnterCount() {
        return EnterCount;
    }

    public void setEnterCount(int EnterCount) {
        this.EnterCount = EnterCount;
    }

    public int getInitEnterCount() {
        return InitEnterCount;
    }

    public void setInitEnterCount(int InitEnterCount) {
        this.InitEnterCount = InitEnterCount;
    }

    public int getTotalEnterCount() {
        return TotalEnterCount;
    }

    public void setTotalEnterCount(int TotalEnterCount) {
        this.TotalEnterCount = TotalEnterCount;
    }

    public int getRemainingTime() {
        return RemainingTime;
    }

    public void setRemainingTime(int RemainingTime) {
        this.RemainingTime = RemainingTime;
    }

    public int getStatus() {
        return Status;
    }

    public void setStatus(int Status) {
        this.Status = Status;
    }

    public String getRemainingDays() {
        return RemainingDays;
    }

    public void setRemainingDays(String RemainingDays) {
        this.RemainingDays = RemainingDays;
    }

    public int getDays() {
        return Days;
    }

    public void setDays(int Days) {
        this.Days = Days;
    }

    public int getHours() {
        return Hours;
    }

    public void setHours(int Hours) {
        this.Hours = Hours;
    }

    public int getMinutes() {
        return Minutes;
    }

    public void setMinutes(int Minutes) {
        this.Minutes = Minutes;
    }

    public int getSeconds() {
        return Seconds;
    }

    public void setSeconds(int Seconds) {
        this.Seconds = Seconds;
    }

    public String getAutoShowStartTime() {
        return AutoShowStartTime;
    }

    public void setAutoShowStartTime(String AutoShowStartTime) {
        this.AutoShowStartTime = AutoShowStartTime;
    }

    public String getStrAutoShowStartTime() {
        return StrAutoShowStartTime;
    }

    public void setStrAutoShowStartTime(String StrAutoShowStartTime) {
        this.StrAutoShowStartTime = StrAutoShowStartTime;
    }

    public String getAutoShowEndTime() {
        return AutoShowEndTime;
    }

    public void setAutoShowEndTime(String AutoShowEndTime) {
        this.AutoShowEndTime = AutoShowEndTime;
    }

    /**
     * The doubled prefix comes from the field name IsAutoShowStart; tools that infer bean
     * properties from accessors see a property named isAutoShowStart.
     */
    public boolean isIsAutoShowStart() {
        return IsAutoShowStart;
    }

    public void setIsAutoShowStart(boolean IsAutoShowStart) {
        this.IsAutoShowStart = IsAutoShowStart;
    }

    public boolean isIsAutoShowEnd() {
        return IsAutoShowEnd;
    }

    public void setIsAutoShowEnd(boolean IsAutoShowEnd) {
        this.IsAutoShowEnd = IsAutoShowEnd;
    }

    public String getStrAutoShowEndTime() {
        return StrAutoShowEndTime;
    }

    public void setStrAutoShowEndTime(String StrAutoShowEndTime) {
        this.StrAutoShowEndTime = StrAutoShowEndTime;
    }

    public int getIsSendAutoShowConfirmSMS() {
        return IsSendAutoShowConfirmSMS;
    }

    public void setIsSendAutoShowConfirmSMS(int IsSendAutoShowConfirmSMS) {
        this.IsSendAutoShowConfirmSMS = IsSendAutoShowConfirmSMS;
    }

    public String getAutoShowConfirmSMS() {
        return AutoShowConfirmSMS;
    }

    public void setAutoShowConfirmSMS(String AutoShowConfirmSMS) {
        this.AutoShowConfirmSMS = AutoShowConfirmSMS;
    }

    public String getVideoUrl() {
        return VideoUrl;
    }

    public void setVideoUrl(String VideoUrl) {
        this.VideoUrl = VideoUrl;
    }

    /**
     * Returns the stored list itself, not a copy, so changes a caller makes to it show through
     * this object; it is null if never set.
     */
    public List<?> getSceneImageObjs() {
        return SceneImageObjs;
    }

    /**
     * Stores the reference as given, so later changes to the caller's list are visible here too.
     */
    public void setSceneImageObjs(List<?> SceneImageObjs) {
        this.SceneImageObjs = SceneImageObjs;
    }

    public List<?> getTidbitsImageObjs() {
        return TidbitsImageObjs;
    }

    public void setTidbitsImageObjs(List<?> TidbitsImageObjs) {
        this.TidbitsImageObjs = TidbitsImageObjs;
    }
}
