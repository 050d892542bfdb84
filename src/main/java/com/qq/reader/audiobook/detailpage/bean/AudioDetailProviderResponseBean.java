/*
 * Holds the reply for an audio album detail page as a tree of plain data holders with no logic
 * beyond field access. The outer object carries a numeric code and a Body. The Body links the
 * album record, a price description, a discount and limited-price pair, and a list of recommended
 * albums, and the album record may in turn link a block of extra fields. Every field is public and
 * also has a getter and setter that read and write that same field, so direct access and accessor
 * calls are interchangeable. Only the two price records override toString; every other type uses
 * whatever its base class supplies.
 */
package com.qq.reader.audiobook.detailpage.bean;

import com.qq.reader.common.gsonbean.BaseBean;
import com.qq.reader.module.bookstore.dataprovider.bean.BaseProviderResponseBean;

import java.util.List;

//响应实体
public  class AudioDetailProviderResponseBean extends BaseProviderResponseBean {

	/**
	 * Status of the reply, 0 until assigned; nothing in this class gives any value a meaning or
	 * checks it.
	 */
	public int code;

	/**
	 * Root of the payload, null until set. No object in this tree creates its own children, so
	 * code walking body.audio or body.bookDiscount must check each link for null first.
	 */
	public Body body;


	public com.qq.reader.audiobook.detailpage.bean.AudioDetailProviderResponseBean.Body getBody() {
		return body;
	}

	public int getCode() {
		return code;
	}

	/**
	 * Stores the reference it is given, so a Body changed after this call is seen through getBody
	 * as well.
	 */
	public void setBody(com.qq.reader.audiobook.detailpage.bean.AudioDetailProviderResponseBean.Body body) {
		this.body = body;
	}

	public void setCode(int code) {
		this.code = code;
	}

	//2.返回体
	public static class Body extends BaseBean {

		/**
		 * No initializer, so this stays null until assigned, unlike the flag and status fields
		 * below.
		 */
		public String vipdesc;

		/**
		 * Starts false, so a Body whose flag is never assigned reads as not bought. The accessor
		 * pair is isBuyed() and setBuyed(), which JavaBeans introspection maps to a property named
		 * buyed rather than isBuyed.
		 */
		public boolean isBuyed = false;

		/**
		 * Null until set; the price description, the discount pair and the album record are
		 * independent references, and none requires another to be present.
		 */
		public com.qq.reader.audiobook.detailpage.bean.AudioDetailProviderResponseBean.PriceDetailDes detailDes;

		public com.qq.reader.audiobook.detailpage.bean.AudioDetailProviderResponseBean.BookDiscount bookDiscount;

		public com.qq.reader.audiobook.detailpage.bean.AudioDetailProviderResponseBean.Audio audio;

		/**
		 * setAudioRec keeps the caller's list object itself and getAudioRec returns that same
		 * object, so changes made through either are visible to both. It is null until set, which
		 * is different from an empty list.
		 */
		public List<com.qq.reader.audiobook.detailpage.bean.AudioDetailProviderResponseBean.AudioRecommand> audioRec;

		/**
		 * Starts at -1 rather than the int default 0, so a reader can tell a value that was never
		 * assigned from an explicit 0.
		 */
		public int jalteZaStatus =-1;

		public String getVipdesc() {
			return vipdesc;
		}

		public boolean isBuyed() {
			return isBuyed;
		}

		public com.qq.reader.audiobook.detailpage.bean.AudioDetailProviderResponseBean.PriceDetailDes getDetailDes() {
			return detailDes;
		}

		public com.qq.reader.audiobook.detailpage.bean.AudioDetailProviderResponseBean.BookDiscount getBookDiscount() {
			return bookDiscount;
		}

		public com.qq.reader.audiobook.detailpage.bean.AudioDetailProviderResponseBean.Audio getAudio() {
			return audio;
		}

		public List<com.qq.reader.audiobook.detailpage.bean.AudioDetailProviderResponseBean.AudioRecommand> getAudioRec() {
			return audioRec;
		}

		public int getJalteZaStatus() {
			return jalteZaStatus;
		}

		public void setVipdesc(String vipdesc) {
			this.vipdesc = vipdesc;
		}

		public void setBuyed(boolean isBuyed) {
			this.isBuyed = isBuyed;
		}

		public void setDetailDes(com.qq.reader.audiobook.detailpage.bean.AudioDetailProviderResponseBean.PriceDetailDes detailDes) {
			this.detailDes = detailDes;
		}

		public void setBookDiscount(com.qq.reader.audiobook.detailpage.bean.AudioDetailProviderResponseBean.BookDiscount bookDiscount) {
			this.bookDiscount = bookDiscount;
		}

		public void setAudio(com.qq.reader.audiobook.detailpage.bean.AudioDetailProviderResponseBean.Audio audio) {
			this.audio = audio;
		}

		public void setAudioRec(List<com.qq.reader.audiobook.detailpage.bean.AudioDetailProviderResponseBean.AudioRecommand> audioRec) {
			this.audioRec = audioRec;
		}

		public void setJalteZaStatus(int jalteZaStatus) {
			this.jalteZaStatus = jalteZaStatus;
		}
	}

	//3.推荐专辑
	public static class AudioRecommand extends BaseBean {

		/**
		 * Only this field has a default. It starts as the empty string, so it can be used as text
		 * without a null check, while listenCount, adid and title start null and isRich starts at
		 * 0.
		 */
		public String coverUrl = "";

		/**
		 * Kept as a String here and in Audio, so the count is carried as text and no numeric
		 * parsing happens in this class.
		 */
		public String listenCount;

		/**
		 * A String here and in Audio, but a long in AudioXmlyExtra, so matching a recommendation
		 * against extra fields needs a type conversion.
		 */
		public String adid;

		/**
		 * Plain int with no named values in this class; any int is accepted by the setter.
		 */
		public int isRich;

		public String title;

		public String getCoverUrl() {
			return coverUrl;
		}

		public String getListenCount() {
			return listenCount;
		}

		public String getAdid() {
			return adid;
		}

		public int getIsRich() {
			return isRich;
		}

		public String getTitle() {
			return title;
		}

		public void setCoverUrl(String coverUrl) {
			this.coverUrl = coverUrl;
		}

		public void setListenCount(String listenCount) {
			this.listenCount = listenCount;
		}

		public void setAdid(String adid) {
			this.adid = adid;
		}

		public void setIsRich(int isRich) {
			this.isRich = isRich;
		}

		public void setTitle(String title) {
			this.title = title;
		}
	}

	//4.折扣信息 + 限免信息
	public static class BookDiscount extends BaseBean {
		/**
		 * Each part is null until assigned, and either may be present without the other. Each
		 * carries its own priority and level fields, and this holder does not rank one over the
		 * other.
		 */
		public com.qq.reader.audiobook.detailpage.bean.AudioDetailProviderResponseBean.Discount discount;
		public com.qq.reader.audiobook.detailpage.bean.AudioDetailProviderResponseBean.LimitPrice limitPrice;

		public com.qq.reader.audiobook.detailpage.bean.AudioDetailProviderResponseBean.Discount getDiscount() {
			return discount;
		}

		public com.qq.reader.audiobook.detailpage.bean.AudioDetailProviderResponseBean.LimitPrice getLimitPrice() {
			return limitPrice;
		}

		public void setDiscount(com.qq.reader.audiobook.detailpage.bean.AudioDetailProviderResponseBean.Discount discount) {
			this.discount = discount;
		}

		public void setLimitPrice(com.qq.reader.audiobook.detailpage.bean.AudioDetailProviderResponseBean.LimitPrice limitPrice) {
			this.limitPrice = limitPrice;
		}


	}

	//5.折扣价
	public static class Discount extends BaseBean {
		/**
		 * No range check, so the setter accepts any int, including negatives or values above 100.
		 */
		public int percent;
		public int level;
		/**
		 * begin and end are longs with no ordering check, so setBegin and setEnd accept a begin
		 * later than end, and both start at 0.
		 */
		public long begin;
		public long end;
		public String desc;
		/**
		 * Plain int compared by nothing in this class; LimitPrice has a field of the same name,
		 * and any ordering between the two records happens elsewhere.
		 */
		public int priority;

		public int getPercent() {
			return percent;
		}

		public int getLevel() {
			return level;
		}

		public long getBegin() {
			return begin;
		}

		public long getEnd() {
			return end;
		}

		public String getDesc() {
			return desc;
		}

		public int getPriority() {
			return priority;
		}

		public void setPercent(int percent) {
			this.percent = percent;
		}

		public void setLevel(int level) {
			this.level = level;
		}

		public void setBegin(long begin) {
			this.begin = begin;
		}

		public void setEnd(long end) {
			this.end = end;
		}

		public void setDesc(String desc) {
			this.desc = desc;
		}

		public void setPriority(int priority) {
			this.priority = priority;
		}

		@Override
		public String toString() {
			// Concatenates all six fields in a fixed order, and a null desc prints as the text
			// null. For example, percent 80, level 1, begin 0, end 0, no desc and priority 2 give
			// "Discount [percent=80, level=1, begin=0, end=0, desc=null, priority=2]".
			return "Discount [percent=" + percent + ", level=" + level + ", begin=" + begin + ", end=" + end + ", desc="
					+ desc + ", priority=" + priority + "]";
		}
	}


	//6.限免价
	public static class LimitPrice extends BaseBean {

		/**
		 * Has the same fields as Discount except that price replaces percent; all numbers start at
		 * 0 and desc starts null.
		 */
		public int priority;
		public String desc;
		public long end;
		public long begin;
		/**
		 * Plain int with no range check; nothing here ties it to Audio.money, Audio.totalMoney or
		 * AudioXmlyExtra.discountedPrice.
		 */
		public int price;
		public int level;

		public int getPriority() {
			return priority;
		}

		public String getDesc() {
			return desc;
		}

		public long getEnd() {
			return end;
		}

		public long getBegin() {
			return begin;
		}

		public int getPrice() {
			return price;
		}

		public int getLevel() {
			return level;
		}

		public void setPriority(int priority) {
			this.priority = priority;
		}

		public void setDesc(String desc) {
			this.desc = desc;
		}

		public void setEnd(long end) {
			this.end = end;
		}

		public void setBegin(long begin) {
			this.begin = begin;
		}

		public void setPrice(int price) {
			this.price = price;
		}

		public void setLevel(int level) {
			this.level = level;
		}

		@Override
		public String toString() {
			// Puts price first, then the other fields in the same order as Discount. For example,
			// price 0, level 1, begin 5, end 9, desc "x" and priority 3 give "LimitPrice [price=0,
			// level=1, begin=5, end=9, desc=x, priority=3]".
			return "LimitPrice [price=" + price + ", level=" + level + ", begin=" + begin + ", end=" + end + ", desc="
					+ desc + ", priority=" + priority + "]";
		}

	}

	//7.价格详情描述
	public static class PriceDetailDes extends BaseBean {

		/**
		 * All four are Strings with no initializer, so each is null until set. This includes
		 * needOpenVip, which is held as text, not as a boolean.
		 */
		public String basePrice;
		public String discountDesc;
		public String needOpenVip;
		public String realPrice;

		public String getBasePrice() {
			return basePrice;
		}

		public String getDiscountDesc() {
			return discountDesc;
		}

		public String getNeedOpenVip() {
			return needOpenVip;
		}

		public String getRealPrice() {
			return realPrice;
		}

		public void setBasePrice(String basePrice) {
			this.basePrice = basePrice;
		}

		public void setDiscountDesc(String discountDesc) {
			this.discountDesc = discountDesc;
		}

		public void setNeedOpenVip(String needOpenVip) {
			this.needOpenVip = needOpenVip;
		}

		public void setRealPrice(String realPrice) {
			this.realPrice = realPrice;
		}
	}

	//8.专辑详情页
	public static class Audio extends BaseBean {
		/**
		 * The id-like Strings adid, anchorId, cbid and lastChapterId default to the text "0",
		 * csaId is a long defaulting to 0, and cpadId defaults to the empty string. An unset id
		 * therefore reads as "0" everywhere except cpadId.
		 */
		public String adid = "0";
		public String audioName = "";
		public String anchorId = "0";
		public String anchorName = "";
		public String cbid = "0";
		public long csaId = 0;
		public String cpadId = "";//xm资源id
		public int site = 0;
		public int freeType = 0;
		public int categoryId = 0;
		public int subcategoryId = 0;
		public int audioType = 0;
		/**
		 * Unlike most fields around it, this has no initializer, so it is null until set, while
		 * the text fields next to it start as empty strings.
		 */
		public String listenCount;
		public int allAudioChapters = 0;
		/**
		 * Held as a double, so fractional sizes are kept; it is the only floating-point field in
		 * this class.
		 */
		public double allChapterSize = 0;
		public int bitRate = 0;
		public String coverUrl = "";
		public String intro = "";
		public int chargeType = 0;
		/**
		 * money and totalMoney are separate ints; neither setter checks or updates the other.
		 */
		public int money = 0;
		public int startChargeChapterSort = 0;
		public String lastChapterId = "0";
		public String lastChapterName = "";
		public int scheduleStatus = 0;
		public String creator = "";
		/**
		 * monthlyTime and cancelMonthlyTime have no explicit initializer and so start at the long
		 * default 0, the same as the timestamps below.
		 */
		public long monthlyTime;
		public long cancelMonthlyTime;
		public int status = 0;
		public int auditLevel = 0;
		public int checkLevel = 0;
		public long createTime = 0;
		public long updateTime = 0;
		public long lastUpdateTime = 0;
		public String siteName = "";
		public String subcategoryName = "";
		public int lastChapterDuration = 0;
		public long lastChapterCreateTime = 0;

		public String albumRichIntro = "";

		public String albumDetailBannerUrl = "";

		public int cpid = 0;

		public String cpName = "";

		public String anchorAvatarUrl = "";

		/**
		 * Sits among the field declarations, but it simply returns the field just above it like
		 * any other getter.
		 */
		public String getAnchorAvatarUrl() {
			return anchorAvatarUrl;
		}

		/**
		 * Explicitly null and the only nested object Audio holds, so code reading the extra block
		 * must check it first; a default Audio has no extra fields at all.
		 */
		public com.qq.reader.audiobook.detailpage.bean.AudioDetailProviderResponseBean.AudioXmlyExtra xmlyExtra = null;

		public int totalMoney = 0;

		/**
		 * Starts at -1 instead of 0, so a reader can tell "never assigned" from an explicit 0. It
		 * is an int rather than a boolean, so values other than 0 and 1 also pass through
		 * unchanged.
		 */
		public int allowMonthlyPay = -1;

		public String getAdid() {
			return adid;
		}

		public String getAudioName() {
			return audioName;
		}

		public String getAnchorId() {
			return anchorId;
		}

		public String getAnchorName() {
			return anchorName;
		}

		public String getCbid() {
			return cbid;
		}

		public long getCsaId() {
			return csaId;
		}

		public String getCpadId() {
			return cpadId;
		}


		public int getSite() {
			return site;
		}

		public int getFreeType() {
			return freeType;
		}

		public int getCategoryId() {
			return categoryId;
		}

		public int getSubcategoryId() {
			return subcategoryId;
		}

		public int getAudioType() {
			return audioType;
		}

		public String getListenCount() {
			return listenCount;
		}

		public int getAllAudioChapters() {
			return allAudioChapters;
		}

		public double getAllChapterSize() {
			return allChapterSize;
		}

		public int getBitRate() {
			return bitRate;
		}

		public String getCoverUrl() {
			return coverUrl;
		}

		public String getIntro() {
			return intro;
		}

		public int getChargeType() {
			return chargeType;
		}

		public int getMoney() {
			return money;
		}

		public int getStartChargeChapterSort() {
			return startChargeChapterSort;
		}

		public String getLastChapterId() {
			return lastChapterId;
		}

		public String getLastChapterName() {
			return lastChapterName;
		}

		public int getScheduleStatus() {
			return scheduleStatus;
		}

		public String getCreator() {
			return creator;
		}

		public long getMonthlyTime() {
			return monthlyTime;
		}

		public long getCancelMonthlyTime() {
			return cancelMonthlyTime;
		}

		public int getStatus() {
			return status;
		}

		public int getAuditLevel() {
			return auditLevel;
		}

		public int getCheckLevel() {
			return checkLevel;
		}

		public long getCreateTime() {
			return createTime;
		}

		public long getUpdateTime() {
			return updateTime;
		}

		public long getLastUpdateTime() {
			return lastUpdateTime;
		}

		public String getSiteName() {
			return siteName;
		}

		public String getSubcategoryName() {
			return subcategoryName;
		}

		public int getLastChapterDuration() {
			return lastChapterDuration;
		}

		public long getLastChapterCreateTime() {
			return lastChapterCreateTime;
		}

		public String getAlbumRichIntro() {
			return albumRichIntro;
		}

		public String getAlbumDetailBannerUrl() {
			return albumDetailBannerUrl;
		}

		public int getCpid() {
			return cpid;
		}

		public String getCpName() {
			return cpName;
		}

		public com.qq.reader.audiobook.detailpage.bean.AudioDetailProviderResponseBean.AudioXmlyExtra getXmlyExtra() {
			return xmlyExtra;
		}


		public int getTotalMoney() {
			return totalMoney;
		}

		public int getAllowMonthlyPay() {
			return allowMonthlyPay;
		}



		public void setAdid(String adid) {
			this.adid = adid;
		}

		public void setAudioName(String audioName) {
			this.audioName = audioName;
		}

		public void setAnchorId(String anchorId) {
			this.anchorId = anchorId;
		}

		public void setAnchorName(String anchorName) {
			this.anchorName = anchorName;
		}

		public void setCbid(String cbid) {
			this.cbid = cbid;
		}

		public void setCsaId(long csaId) {
			this.csaId = csaId;
		}

		public void setCpadId(String cpadId) {
			this.cpadId = cpadId;
		}

		public void setSite(int site) {
			this.site = site;
		}

		public void setFreeType(int freeType) {
			this.freeType = freeType;
		}

		public void setCategoryId(int categoryId) {
			this.categoryId = categoryId;
		}

		public void setSubcategoryId(int subcategoryId) {
			this.subcategoryId = subcategoryId;
		}

		public void setAudioType(int audioType) {
			this.audioType = audioType;
		}

		public void setListenCount(String listenCount) {
			this.listenCount = listenCount;
		}

		public void setAllAudioChapters(int allAudioChapters) {
			this.allAudioChapters = allAudioChapters;
		}

		public void setAllChapterSize(double allChapterSize) {
			this.allChapterSize = allChapterSize;
		}

		public void setBitRate(int bitRate) {
			this.bitRate = bitRate;
		}

		public void setCoverUrl(String coverUrl) {
			this.coverUrl = coverUrl;
		}

		public void setIntro(String intro) {
			this.intro = intro;
		}

		public void setChargeType(int chargeType) {
			this.chargeType = chargeType;
		}

		public void setMoney(int money) {
			this.money = money;
		}

		public void setStartChargeChapterSort(int startChargeChapterSort) {
			this.startChargeChapterSort = startChargeChapterSort;
		}

		public void setLastChapterId(String lastChapterId) {
			this.lastChapterId = lastChapterId;
		}

		public void setLastChapterName(String lastChapterName) {
			this.lastChapterName = lastChapterName;
		}

		public void setScheduleStatus(int scheduleStatus) {
			this.scheduleStatus = scheduleStatus;
		}

		public void setCreator(String creator) {
			this.creator = creator;
		}

		public void setMonthlyTime(long monthlyTime) {
			this.monthlyTime = monthlyTime;
		}

		public void setCancelMonthlyTime(long cancelMonthlyTime) {
			this.cancelMonthlyTime = cancelMonthlyTime;
		}

		public void setStatus(int status) {
			this.status = status;
		}

		public void setAuditLevel(int auditLevel) {
			this.auditLevel = auditLevel;
		}

		public void setCheckLevel(int checkLevel) {
			this.checkLevel = checkLevel;
		}

		public void setCreateTime(long createTime) {
			this.createTime = createTime;
		}

		public void setUpdateTime(long updateTime) {
			this.updateTime = updateTime;
		}

		public void setLastUpdateTime(long lastUpdateTime) {
			this.lastUpdateTime = lastUpdateTime;
		}

		public void setSiteName(String siteName) {
			this.siteName = siteName;
		}

		public void setSubcategoryName(String subcategoryName) {
			this.subcategoryName = subcategoryName;
		}

		public void setLastChapterDuration(int lastChapterDuration) {
			this.lastChapterDuration = lastChapterDuration;
		}

		public void setLastChapterCreateTime(long lastChapterCreateTime) {
			this.lastChapterCreateTime = lastChapterCreateTime;
		}

		public void setAlbumRichIntro(String albumRichIntro) {
			this.albumRichIntro = albumRichIntro;
		}

		public void setAlbumDetailBannerUrl(String albumDetailBannerUrl) {
			this.albumDetailBannerUrl = albumDetailBannerUrl;
		}

		public void setCpid(int cpid) {
			this.cpid = cpid;
		}

		public void setCpName(String cpName) {
			this.cpName = cpName;
		}

		public void setAnchorAvatarUrl(String anchorAvatarUrl) {
			this.anchorAvatarUrl = anchorAvatarUrl;
		}

		public void setXmlyExtra(com.qq.reader.audiobook.detailpage.bean.AudioDetailProviderResponseBean.AudioXmlyExtra xmlyExtra) {
			this.xmlyExtra = xmlyExtra;
		}

		public void setTotalMoney(int totalMoney) {
			this.totalMoney = totalMoney;
		}

		public void setAllowMonthlyPay(int allowMonthlyPay) {
			this.allowMonthlyPay = allowMonthlyPay;
		}

	}

	//9。喜马拉雅独占的字段在这
	public static class AudioXmlyExtra extends BaseBean {
		/**
		 * A long here but a String in Audio and AudioRecommand; the default 0 here matches the
		 * text "0" there only after conversion.
		 */
		public long adid = 0;
		public String cpAdid = "";
		public String albumTags = "";
		/**
		 * A double starting at 0.0; no range is enforced, so any score, including a negative one,
		 * is stored as given.
		 */
		public double albumScore = 0.0;
		public int estimatedTrackCount = 0;
		/**
		 * An int flag starting at 0, not a boolean, so any value the setter receives is kept as
		 * is.
		 */
		public int canDownload = 0;
		public String saleIntro = "";
		public String expectedRevenue = "";
		public String buyNotes = "";
		/**
		 * Like every String in this class, this starts as the empty string, so a never-set value
		 * reads as empty text, not null.
		 */
		public String targetCloud = "";
		public String speakerIntro = "";
		public String speakerTitle = "";
		public String speakerContent = "";
		/**
		 * An int starting at 0; nothing here relates it to the price fields of Audio or
		 * LimitPrice.
		 */
		public int discountedPrice = 0;

		public long getAdid() {
			return adid;
		}

		public String getCpAdid() {
			return cpAdid;
		}

		public String getAlbumTags() {
			return albumTags;
		}

		public double getAlbumScore() {
			return albumScore;
		}

		public int getEstimatedTrackCount() {
			return estimatedTrackCount;
		}

		public int getCanDownload() {
			return canDownload;
		}

		public String getSaleIntro() {
			return saleIntro;
		}

		public String getExpectedRevenue() {
			return expectedRevenue;
		}

		public String getBuyNotes() {
			return buyNotes;
		}

		public String getTargetCloud() {
			return targetCloud;
		}

		public String getSpeakerIntro() {
			return speakerIntro;
		}

		public String getSpeakerTitle() {
			return speakerTitle;
		}

		public String getSpeakerContent() {
			return speakerContent;
		}

		public int getDiscountedPrice() {
			return discountedPrice;
		}

		/**
		 * Takes a long, so copying the String from Audio.getAdid needs a conversion such as
		 * Long.parseLong, which throws NumberFormatException for non-numeric text.
		 */
		public void setAdid(long adid) {
			this.adid = adid;
		}

		public void setCpAdid(String cpAdid) {
			this.cpAdid = cpAdid;
		}

		public void setAlbumTags(String albumTags) {
			this.albumTags = albumTags;
		}

		public void setAlbumScore(double albumScore) {
			this.albumScore = albumScore;
		}

		public void setEstimatedTrackCount(int estimatedTrackCount) {
			this.estimatedTrackCount = estimatedTrackCount;
		}

		public void setCanDownload(int canDownload) {
			this.canDownload = canDownload;
		}

		public void setSaleIntro(String saleIntro) {
			this.saleIntro = saleIntro;
		}

		public void setExpectedRevenue(String expectedRevenue) {
			this.expectedRevenue = expectedRevenue;
		}

		public void setBuyNotes(String buyNotes) {
			this.buyNotes = buyNotes;
		}

		public void setTargetCloud(String targetCloud) {
			this.targetCloud = targetCloud;
		}

		public void setSpeakerIntro(String speakerIntro) {
			this.speakerIntro = speakerIntro;
		}

		public void setSpeakerTitle(String speakerTitle) {
			this.speakerTitle = speakerTitle;
		}

		public void setSpeakerContent(String speakerContent) {
			this.speakerContent = speakerContent;
		}

		/**
		 * Stores the given value unchecked; a negative or zero price is kept as is.
		 */
		public void setDiscountedPrice(int discountedPrice) {
			this.discountedPrice = discountedPrice;
		}
	}


}
