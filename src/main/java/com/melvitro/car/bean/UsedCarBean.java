/*
 * Holds one used-car listing as a plain data holder: private fields for the vehicle, the seller,
 * the paperwork flags, the pictures and the listing state, each read and written only through its
 * own getter and setter. No method computes, checks or converts anything, so every getter returns
 * exactly what its setter last stored, and no field is kept in step with any other. Only the
 * implicit no-argument constructor exists, so a new instance holds null strings and list, zero
 * numbers and false flags until setters fill it, and a reader cannot tell an unset number or flag
 * from a real 0 or false.
 */
package com.melvitro.car.bean;

import java.util.List;

/**
 * Field names start with a capital letter while the accessors follow JavaBean naming, so
 * accessor-based tools see properties such as usedcarId, while tools that read fields directly see
 * UsedcarId; renaming either side changes the name that kind of tool uses.
 */
public class UsedCarBean {

    /**
     * DealerName is stored apart from DealerId, and nothing here keeps the name matching the id.
     */
    private String DealerName;
    private String SourceName;
    /**
     * SellerIP and IPLocation are free text with no format check; the location is not derived from
     * the IP here, so each must be set on its own.
     */
    private String SellerIP;
    private String IPLocation;

    /**
     * The number is held as a String, so leading zeros and any other characters are kept exactly
     * as given; StrCreateTime is likewise separate text that is never derived from CreateTime.
     */
    private String SellerQQNumber;
    private String StrCreateTime;

    /**
     * ModelName is independent of ModelId, so changing one leaves the other as it was.
     */
    private String ModelName;
    /**
     * ImageList is separate from the six numbered picture slots and the cover pictures; filling
     * one does not fill the others.
     */
    private List<String> ImageList;
    //车辆ID
    private String UsedcarId;
    //车源类型
    private int SourceType;
    //车源类型枚举对应文案描述
    private String strSourceType;
    //经销商ID
    private int DealerId;
    //车系ID
    private int SeriesId;
    //车型ID
    private String ModelId;
    //是否已下架
    private boolean IsShutDown;
    //用户ID
    private String UserId;
    //卖家姓名
    private String SellerName;
    //卖家电话
    private String SellerPhoneNumber;
    //卖家电话归属地
    private String PhoneNumberLocation;
    //报价
    private double Offer;
    //资料完整度
    private int InfoIntegrity;
    //上牌时间
    private String RegistrationDate;
    //行驶里程
    private double Mileage;
    //排量
    private String Displacement;
    //变速箱规格
    private String Gearbox;
    //使用类型枚举
    private int UseType;
    //使用类型枚举对应文案描述
    private String StrUseType;
    //颜色
    private String Color;
    //结构
    private String Structure;
    //年检有效期至
    private String AnnualVerificationExpirationDate;
    //车船税到期
    private String UsageTaxExpiryDate;
    //商业保险到期
    private String InsuranceExpirationDate;
    //强制保险到期
    private String CompulsoryInsuranceExpirationDate;
    //行驶证
    private boolean m_DrivingLicense;
    /**
     * A second flag alongside m_DrivingLicense: the two are independent booleans with their own
     * accessors, so setting one leaves the other unchanged, and a caller must know which of the
     * two it reads.
     */
    private boolean DrivingLicense;
    //登记证书
    private boolean m_RegistrationCertificate;
    /**
     * Independent of m_RegistrationCertificate, in the same way as the driving-licence pair.
     */
    private boolean RegistrationCertificate;
    //购车发票
    private boolean m_Receipt;
    /**
     * Independent of m_Receipt, in the same way as the driving-licence pair.
     */
    private boolean Receipt;
    //购置税证明
    private boolean m_PurchaseTaxCertificate;
    /**
     * Independent of m_PurchaseTaxCertificate, in the same way as the driving-licence pair.
     */
    private boolean PurchaseTaxCertificate;
    //个人卖点小结
    private String Summary;
    //封面图片URL
    private String CoverPicture;
    //全景图片
    private String FullCoverPicture;
    //封面图片缩略图240x180
    private String CoverPicture240x180;
    //封面图片缩略图120x90
    private String CoverPicture120x90;
    //封面图片缩略图80x60
    private String CoverPicture80x60;
    //图片1详情
    private String Picture1;
    //图片1描述
    private String Picture1Description;
    //图片2详情
    private String Picture2;
    //图片2描述
    private String Picture2Description;
    //图片3详情
    private String Picture3;
    //图片3描述
    private String Picture3Description;
    //图片4详情
    private String Picture4;
    //图片4描述
    private String Picture4Description;
    //图片5详情
    private String Picture5;
    //图片5描述
    private String Picture5Description;
    //图片6详情
    private String Picture6;
    //图片6描述
    private String Picture6Description;
    //浏览量
    private int VisitCount;
    //状态枚举
    private int Status;
    //状态枚举对应文案描述
    private String strStatus;
    //信息提交时间
    private String CreateTime;
    //置顶
    private boolean ActiveFlg;
    //推荐
    private boolean RecommendFlg;
    //有效天数
    private int EffectiveDays;
    //H5页面展示URL
    private String PageUrl;
    //卖家通讯地址
    private String Address;
    /**
     * The m_ prefix carries into the accessor names, so JavaBean naming yields the property
     * m_DrivingLicense, distinct from drivingLicense; the four m_ accessor pairs below touch only
     * the m_ fields.
     */
    public boolean isM_DrivingLicense() {
        return m_DrivingLicense;
    }

    public void setM_DrivingLicense(boolean m_DrivingLicense) {
        this.m_DrivingLicense = m_DrivingLicense;
    }

    public boolean isM_RegistrationCertificate() {
        return m_RegistrationCertificate;
    }

    public void setM_RegistrationCertificate(boolean m_RegistrationCertificate) {
        this.m_RegistrationCertificate = m_RegistrationCertificate;
    }

    public boolean isM_Receipt() {
        return m_Receipt;
    }

    public void setM_Receipt(boolean m_Receipt) {
        this.m_Receipt = m_Receipt;
    }

    public boolean isM_PurchaseTaxCertificate() {
        return m_PurchaseTaxCertificate;
    }

    public void setM_PurchaseTaxCertificate(boolean m_PurchaseTaxCertificate) {
        this.m_PurchaseTaxCertificate = m_PurchaseTaxCertificate;
    }

    /**
     * The listing id is a String, while DealerId and SeriesId are int and ModelId is again a
     * String, so callers must not assume one id type.
     */
    public String getUsedcarId() {
        return UsedcarId;
    }

    public void setUsedcarId(String usedcarId) {
        UsedcarId = usedcarId;
    }

    public int getSeriesId() {
        return SeriesId;
    }

    public void setSeriesId(int seriesId) {
        SeriesId = seriesId;
    }

    public String getModelId() {
        return ModelId;
    }

    public void setModelId(String modelId) {
        ModelId = modelId;
    }

    public String getModelName() {
        return ModelName;
    }

    public void setModelName(String modelName) {
        ModelName = modelName;
    }

    /**
     * Named isIsShutDown because the field already begins with Is; under JavaBean naming the
     * property comes out as isShutDown. It is false on a new instance.
     */
    public boolean isIsShutDown() {
        return IsShutDown;
    }

    public void setIsShutDown(boolean isShutDown) {
        IsShutDown = isShutDown;
    }

    /**
     * SourceType and its text strSourceType are set separately; changing the number here does not
     * update the text, so a caller must set both to keep them matching.
     */
    public int getSourceType() {
        return SourceType;
    }

    public void setSourceType(int sourceType) {
        SourceType = sourceType;
    }

    public String getStrSourceType() {
        return strSourceType;
    }

    public void setStrSourceType(String strSourceType) {
        this.strSourceType = strSourceType;
    }

    public int getDealerId() {
        return DealerId;
    }

    public void setDealerId(int dealerId) {
        DealerId = dealerId;
    }

    public String getDealerName() {
        return DealerName;
    }

    public void setDealerName(String dealerName) {
        DealerName = dealerName;
    }

    public String getSourceName() {
        return SourceName;
    }

    public void setSourceName(String sourceName) {
        SourceName = sourceName;
    }

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String userId) {
        UserId = userId;
    }

    public String getSellerName() {
        return SellerName;
    }

    public void setSellerName(String sellerName) {
        SellerName = sellerName;
    }

    public String getSellerPhoneNumber() {
        return SellerPhoneNumber;
    }

    public void setSellerPhoneNumber(String sellerPhoneNumber) {
        SellerPhoneNumber = sellerPhoneNumber;
    }

    public String getPhoneNumberLocation() {
        return PhoneNumberLocation;
    }

    public void setPhoneNumberLocation(String phoneNumberLocation) {
        PhoneNumberLocation = phoneNumberLocation;
    }

    public String getSellerQQNumber() {
        return SellerQQNumber;
    }

    public void setSellerQQNumber(String sellerQQNumber) {
        SellerQQNumber = sellerQQNumber;
    }

    public String getSellerIP() {
        return SellerIP;
    }

    public void setSellerIP(String sellerIP) {
        SellerIP = sellerIP;
    }

    /**
     * JavaBean naming keeps this property as IPLocation, not iPLocation, because its first two
     * letters are both capitals.
     */
    public String getIPLocation() {
        return IPLocation;
    }

    /**
     * The parameter has the same name as the field, so this. is required; without it the
     * assignment would only overwrite the parameter.
     */
    public void setIPLocation(String IPLocation) {
        this.IPLocation = IPLocation;
    }

    /**
     * Held as a double, so a value such as 0.1 is stored only approximately, and 0.0 is also what
     * an unset bean returns.
     */
    public double getOffer() {
        return Offer;
    }

    public void setOffer(double offer) {
        Offer = offer;
    }

    /**
     * No range is enforced, so any int, negative included, is accepted as given.
     */
    public int getInfoIntegrity() {
        return InfoIntegrity;
    }

    public void setInfoIntegrity(int infoIntegrity) {
        InfoIntegrity = infoIntegrity;
    }

    /**
     * A double with no unit or range check; 0.0 is the default and cannot be told apart from a set
     * zero.
     */
    public double getMileage() {
        return Mileage;
    }

    public void setMileage(double mileage) {
        Mileage = mileage;
    }

    /**
     * The date is kept as text and never parsed, so ordering or comparing dates needs the caller
     * to parse them first.
     */
    public String getRegistrationDate() {
        return RegistrationDate;
    }

    public void setRegistrationDate(String registrationDate) {
        RegistrationDate = registrationDate;
    }

    public String getDisplacement() {
        return Displacement;
    }

    public void setDisplacement(String displacement) {
        Displacement = displacement;
    }

    public String getGearbox() {
        return Gearbox;
    }

    public void setGearbox(String gearbox) {
        Gearbox = gearbox;
    }

    /**
     * UseType and StrUseType are set separately; nothing updates the text when the number changes.
     */
    public int getUseType() {
        return UseType;
    }

    public void setUseType(int useType) {
        UseType = useType;
    }

    public String getStrUseType() {
        return StrUseType;
    }

    public void setStrUseType(String strUseType) {
        StrUseType = strUseType;
    }

    public String getColor() {
        return Color;
    }

    public void setColor(String color) {
        Color = color;
    }

    public String getStructure() {
        return Structure;
    }

    public void setStructure(String structure) {
        Structure = structure;
    }

    /**
     * Like the other expiry dates below, stored as unparsed text, so a wrong format passes through
     * unnoticed.
     */
    public String getAnnualVerificationExpirationDate() {
        return AnnualVerificationExpirationDate;
    }

    public void setAnnualVerificationExpirationDate(String annualVerificationExpirationDate) {
        AnnualVerificationExpirationDate = annualVerificationExpirationDate;
    }

    public String getUsageTaxExpiryDate() {
        return UsageTaxExpiryDate;
    }

    public void setUsageTaxExpiryDate(String usageTaxExpiryDate) {
        UsageTaxExpiryDate = usageTaxExpiryDate;
    }

    public String getInsuranceExpirationDate() {
        return InsuranceExpirationDate;
    }

    public void setInsuranceExpirationDate(String insuranceExpirationDate) {
        InsuranceExpirationDate = insuranceExpirationDate;
    }

    public String getCompulsoryInsuranceExpirationDate() {
        return CompulsoryInsuranceExpirationDate;
    }

    public void setCompulsoryInsuranceExpirationDate(String compulsoryInsuranceExpirationDate) {
        CompulsoryInsuranceExpirationDate = compulsoryInsuranceExpirationDate;
    }

    /**
     * Reads only DrivingLicense; the value set through setM_DrivingLicense is not seen here.
     */
    public boolean isDrivingLicense() {
        return DrivingLicense;
    }

    public void setDrivingLicense(boolean drivingLicense) {
        DrivingLicense = drivingLicense;
    }

    public boolean isRegistrationCertificate() {
        return RegistrationCertificate;
    }

    public void setRegistrationCertificate(boolean registrationCertificate) {
        RegistrationCertificate = registrationCertificate;
    }

    public boolean isReceipt() {
        return Receipt;
    }

    public void setReceipt(boolean receipt) {
        Receipt = receipt;
    }

    public boolean isPurchaseTaxCertificate() {
        return PurchaseTaxCertificate;
    }

    public void setPurchaseTaxCertificate(boolean purchaseTaxCertificate) {
        PurchaseTaxCertificate = purchaseTaxCertificate;
    }

    public String getSummary() {
        return Summary;
    }

    public void setSummary(String summary) {
        Summary = summary;
    }

    /**
     * The full cover picture and the three sized thumbnails are not derived from this value; each
     * has its own setter and stays null until set.
     */
    public String getCoverPicture() {
        return CoverPicture;
    }

    public void setCoverPicture(String coverPicture) {
        CoverPicture = coverPicture;
    }

    public String getFullCoverPicture() {
        return FullCoverPicture;
    }

    public void setFullCoverPicture(String fullCoverPicture) {
        FullCoverPicture = fullCoverPicture;
    }

    public String getCoverPicture240x180() {
        return CoverPicture240x180;
    }

    public void setCoverPicture240x180(String coverPicture240x180) {
        CoverPicture240x180 = coverPicture240x180;
    }

    public String getCoverPicture120x90() {
        return CoverPicture120x90;
    }

    public void setCoverPicture120x90(String coverPicture120x90) {
        CoverPicture120x90 = coverPicture120x90;
    }

    public String getCoverPicture80x60() {
        return CoverPicture80x60;
    }

    public void setCoverPicture80x60(String coverPicture80x60) {
        CoverPicture80x60 = coverPicture80x60;
    }

    /**
     * Six fixed picture slots, each pairing a picture with a description set through its own
     * setter, so a picture may have a null description and the other way round.
     */
    public String getPicture1() {
        return Picture1;
    }

    public void setPicture1(String picture1) {
        Picture1 = picture1;
    }

    public String getPicture1Description() {
        return Picture1Description;
    }

    public void setPicture1Description(String picture1Description) {
        Picture1Description = picture1Description;
    }

    public String getPicture2() {
        return Picture2;
    }

    public void setPicture2(String picture2) {
        Picture2 = picture2;
    }

    public String getPicture2Description() {
        return Picture2Description;
    }

    public void setPicture2Description(String picture2Description) {
        Picture2Description = picture2Description;
    }

    public String getPicture3() {
        return Picture3;
    }

    public void setPicture3(String picture3) {
        Picture3 = picture3;
    }

    public String getPicture3Description() {
        return Picture3Description;
    }

    public void setPicture3Description(String picture3Description) {
        Picture3Description = picture3Description;
    }

    public String getPicture4() {
        return Picture4;
    }

    public void setPicture4(String picture4) {
        Picture4 = picture4;
    }

    public String getPicture4Description() {
        return Picture4Description;
    }

    public void setPicture4Description(String picture4Description) {
        Picture4Description = picture4Description;
    }

    public String getPicture5() {
        return Picture5;
    }

    public void setPicture5(String picture5) {
        Picture5 = picture5;
    }

    public String getPicture5Description() {
        return Picture5Description;
    }

    public void setPicture5Description(String picture5Description) {
        Picture5Description = picture5Description;
    }

    public String getPicture6() {
        return Picture6;
    }

    public void setPicture6(String picture6) {
        Picture6 = picture6;
    }

    public String getPicture6Description() {
        return Picture6Description;
    }

    public void setPicture6Description(String picture6Description) {
        Picture6Description = picture6Description;
    }

    /**
     * Only a setter exists, with no increment, so the caller supplies the whole count each time.
     */
    public int getVisitCount() {
        return VisitCount;
    }

    public void setVisitCount(int visitCount) {
        VisitCount = visitCount;
    }

    /**
     * Status and strStatus are set separately; the text is not looked up from the number here.
     */
    public int getStatus() {
        return Status;
    }

    public void setStatus(int status) {
        Status = status;
    }

    public String getStrStatus() {
        return strStatus;
    }

    public void setStrStatus(String strStatus) {
        this.strStatus = strStatus;
    }

    /**
     * CreateTime and StrCreateTime are two independent Strings; setting one leaves the other
     * unchanged.
     */
    public String getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(String createTime) {
        CreateTime = createTime;
    }

    public String getStrCreateTime() {
        return StrCreateTime;
    }

    public void setStrCreateTime(String strCreateTime) {
        StrCreateTime = strCreateTime;
    }

    /**
     * ActiveFlg and RecommendFlg are both false on a new instance until set.
     */
    public boolean isActiveFlg() {
        return ActiveFlg;
    }

    public void setActiveFlg(boolean activeFlg) {
        ActiveFlg = activeFlg;
    }

    public boolean isRecommendFlg() {
        return RecommendFlg;
    }

    public void setRecommendFlg(boolean recommendFlg) {
        RecommendFlg = recommendFlg;
    }

    /**
     * Stored as given; no end date is computed from CreateTime in this class.
     */
    public int getEffectiveDays() {
        return EffectiveDays;
    }

    public void setEffectiveDays(int effectiveDays) {
        EffectiveDays = effectiveDays;
    }

    public String getPageUrl() {
        return PageUrl;
    }

    public void setPageUrl(String pageUrl) {
        PageUrl = pageUrl;
    }

    public String getAddress() {
        return Address;
    }

    public void setAddress(String address) {
        Address = address;
    }
    /**
     * Returns the stored list itself, which is null until setImageList has been called.
     */
    public List<String> getImageList() {
        return ImageList;
    }

    /**
     * Keeps the caller's list rather than a copy, so later changes to that list show through
     * getImageList.
     */
    public void setImageList(List<String> imageList) {
        ImageList = imageList;
    }
}
