/*
 * Holds the detail of one test point: a single location record with its comments nested inside, a
 * list of operator records, a photo-wall list and a list whose element type is left open. Each
 * top-level and nested type is a plain holder whose getters and setters read and write one private
 * field, with no checks, defaults or derived values. Lists are stored and handed back as the same
 * references, so a caller that changes a returned list changes this object's state. Object fields
 * stay null until set and numbers stay zero, so readers must allow for both.
 */
package com.brarerio.android.znet.bean;

import com.common.android.applib.base.ResponseData;

import java.util.List;

/**
 * Adds four payload fields to the inherited ResponseData. Beyond what it inherits, the class does
 * no work of its own: it validates nothing and computes nothing from these fields.
 */
public class FtTestPointDetailResponse extends ResponseData {

	/**
	 * The wildcard leaves the element type open, so readers only get Object elements and must
	 * check and cast each one; nothing here limits what the list may hold.
	 */
	private List<?> experienceList;
	/**
	 * A single nested record rather than a list; it stays null until set, so readers must check it
	 * before reaching its fields.
	 */
	private FtSpecialLocationBean ftSpecialLocation;
	/**
	 * Entries keep whatever order the list had when it was set; nothing here sorts them or removes
	 * duplicates.
	 */
	private List<OperatorInfoListBean> operatorInfoList;
	private List<PhotoWallListBean> photoWallList;

	public List<?> getExperienceList() {
		return experienceList;
	}

	public FtSpecialLocationBean getFtSpecialLocation() {
		return ftSpecialLocation;
	}

	public List<OperatorInfoListBean> getOperatorInfoList() {
		// Returns the stored list itself, not a copy, so adding or removing entries through the
		// result changes this response as well.
		return operatorInfoList;
	}

	public List<PhotoWallListBean> getPhotoWallList() {
		return photoWallList;
	}

	/**
	 * Stores the given list as it is, null included, with no copy. Later changes made through the
	 * caller's own reference show up in this object.
	 */
	public void setExperienceList(List<?> experienceList) {
		this.experienceList = experienceList;
	}

	public void setFtSpecialLocation(FtSpecialLocationBean ftSpecialLocation) {
		this.ftSpecialLocation = ftSpecialLocation;
	}

	public void setOperatorInfoList(List<OperatorInfoListBean> operatorInfoList) {
		this.operatorInfoList = operatorInfoList;
	}

	public void setPhotoWallList(List<PhotoWallListBean> photoWallList) {
		this.photoWallList = photoWallList;
	}

	/**
	 * One location record: address text, coordinates, counters, creator and updater details,
	 * string flags and an embedded comment list. The class keeps no rule tying any field to
	 * another.
	 */
	public static class FtSpecialLocationBean {

		/**
		 * id, originid and lastid are independent strings; nothing here checks that they differ or
		 * that one refers to another.
		 */
		private String id;
		private String originid;
		private String lastid;
		private String country;
		private String province;
		private String city;
		/**
		 * cityid is stored apart from the city text, and nothing keeps the two in step when either
		 * is set.
		 */
		private String cityid;
		private String address;
		/**
		 * networkscene, networkscenedesc and networksceneid are three separate fields; setting one
		 * leaves the other two as they were.
		 */
		private String networkscene;
		private String networkscenedesc;
		/**
		 * Times are kept as raw strings. This class neither parses nor checks them, so any
		 * ordering or time arithmetic needs the caller to parse them first.
		 */
		private String createtime;
		private String createuid;
		private String updatetime;
		private String updateuid;
		/**
		 * Flags are strings rather than booleans, so a reader must compare them by string
		 * equality; a null flag is a fourth case beside whatever values are sent.
		 */
		private String effectiveflg;
		/**
		 * Counters are primitive ints, so an unset counter reads 0 and cannot be told apart from a
		 * real zero.
		 */
		private int praisecnt;
		/**
		 * commentcount is held apart from commentList. The class never derives one from the other,
		 * so a count of 3 can sit beside a list of 2 entries or a null list.
		 */
		private int commentcount;
		private int browsenum;
		/**
		 * lng and lat are primitive doubles that default to 0.0. A record that never had
		 * coordinates set reads back as lat 0.0 and lng 0.0, the same as a real point at that
		 * position.
		 */
		private double lng;
		private double lat;
		private String createphone;
		private String updatephone;
		private String createrealname;
		private String createrealnapicurl;
		private String updaterealname;
		private String updaterealnapicurl;
		private String networksceneid;
		private String delflg;
		private String showflg;
		private String scenedescription;
		/**
		 * praiseid, praiseflg and praisecnt are updated only through their own setters; changing
		 * the flag does not move the count or clear the id.
		 */
		private String praiseid;
		private String praiseflg;
		/**
		 * distance is kept as text, so it has to be parsed before any comparison or arithmetic; no
		 * unit is recorded here.
		 */
		private String distance;
		/**
		 * Null and an empty list are both possible and mean different things to a reader: null
		 * means never set.
		 */
		private List<CommentListBean> commentList;

		public String getId() {
			return id;
		}

		public String getOriginid() {
			return originid;
		}

		public String getLastid() {
			return lastid;
		}

		public String getCountry() {
			return country;
		}

		public String getProvince() {
			return province;
		}

		public String getCity() {
			return city;
		}

		public String getCityid() {
			return cityid;
		}

		public String getAddress() {
			return address;
		}

		public String getNetworkscene() {
			return networkscene;
		}

		public String getNetworkscenedesc() {
			return networkscenedesc;
		}

		public String getCreatetime() {
			return createtime;
		}

		public String getCreateuid() {
			return createuid;
		}

		public String getUpdatetime() {
			return updatetime;
		}

		public String getUpdateuid() {
			return updateuid;
		}

		public String getEffectiveflg() {
			return effectiveflg;
		}

		public int getPraisecnt() {
			return praisecnt;
		}

		public int getCommentcount() {
			return commentcount;
		}

		public int getBrowsenum() {
			return browsenum;
		}

		public double getLng() {
			return lng;
		}

		public double getLat() {
			return lat;
		}

		public String getCreatephone() {
			return createphone;
		}

		public String getUpdatephone() {
			return updatephone;
		}

		public String getCreaterealname() {
			return createrealname;
		}

		public String getCreaterealnapicurl() {
			return createrealnapicurl;
		}

		public String getUpdaterealname() {
			return updaterealname;
		}

		public String getUpdaterealnapicurl() {
			return updaterealnapicurl;
		}

		public String getNetworksceneid() {
			return networksceneid;
		}

		public String getDelflg() {
			return delflg;
		}

		public String getShowflg() {
			return showflg;
		}

		public String getScenedescription() {
			return scenedescription;
		}

		public String getPraiseid() {
			return praiseid;
		}

		public String getPraiseflg() {
			return praiseflg;
		}

		public String getDistance() {
			return distance;
		}

		/**
		 * Hands back the live list, so callers that edit it change this record directly.
		 */
		public List<CommentListBean> getCommentList() {
			return commentList;
		}

		public void setId(String id) {
			this.id = id;
		}

		public void setOriginid(String originid) {
			this.originid = originid;
		}

		public void setLastid(String lastid) {
			this.lastid = lastid;
		}

		public void setCountry(String country) {
			this.country = country;
		}

		public void setProvince(String province) {
			this.province = province;
		}

		public void setCity(String city) {
			this.city = city;
		}

		public void setCityid(String cityid) {
			this.cityid = cityid;
		}

		public void setAddress(String address) {
			this.address = address;
		}

		public void setNetworkscene(String networkscene) {
			this.networkscene = networkscene;
		}

		public void setNetworkscenedesc(String networkscenedesc) {
			this.networkscenedesc = networkscenedesc;
		}

		public void setCreatetime(String createtime) {
			this.createtime = createtime;
		}

		public void setCreateuid(String createuid) {
			this.createuid = createuid;
		}

		public void setUpdatetime(String updatetime) {
			this.updatetime = updatetime;
		}

		public void setUpdateuid(String updateuid) {
			this.updateuid = updateuid;
		}

		public void setEffectiveflg(String effectiveflg) {
			this.effectiveflg = effectiveflg;
		}

		/**
		 * Takes any int, negatives included; there is no range check.
		 */
		public void setPraisecnt(int praisecnt) {
			this.praisecnt = praisecnt;
		}

		public void setCommentcount(int commentcount) {
			this.commentcount = commentcount;
		}

		public void setBrowsenum(int browsenum) {
			this.browsenum = browsenum;
		}

		public void setLng(double lng) {
			this.lng = lng;
		}

		public void setLat(double lat) {
			this.lat = lat;
		}

		public void setCreatephone(String createphone) {
			this.createphone = createphone;
		}

		public void setUpdatephone(String updatephone) {
			this.updatephone = updatephone;
		}

		public void setCreaterealname(String createrealname) {
			this.createrealname = createrealname;
		}

		public void setCreaterealnapicurl(String createrealnapicurl) {
			this.createrealnapicurl = createrealnapicurl;
		}

		public void setUpdaterealname(String updaterealname) {
			this.updaterealname = updaterealname;
		}

		public void setUpdaterealnapicurl(String updaterealnapicurl) {
			this.updaterealnapicurl = updaterealnapicurl;
		}

		public void setNetworksceneid(String networksceneid) {
			this.networksceneid = networksceneid;
		}

		public void setDelflg(String delflg) {
			this.delflg = delflg;
		}

		public void setShowflg(String showflg) {
			this.showflg = showflg;
		}

		public void setScenedescription(String scenedescription) {
			this.scenedescription = scenedescription;
		}

		public void setPraiseid(String praiseid) {
			this.praiseid = praiseid;
		}

		public void setPraiseflg(String praiseflg) {
			this.praiseflg = praiseflg;
		}

		public void setDistance(String distance) {
			this.distance = distance;
		}

		/**
		 * Replacing the list does not update commentcount, so a caller that changes one has to set
		 * the other too.
		 */
		public void setCommentList(List<CommentListBean> commentList) {
			this.commentList = commentList;
		}

		/**
		 * One comment on the location. It carries its own ids, author details, string flags and a
		 * praise counter, with no logic of its own.
		 */
		public static class CommentListBean {

			private String id;
			/**
			 * eventid is only a string reference; nothing here looks it up or checks that it
			 * matches the enclosing location's id.
			 */
			private String eventid;
			private String createuid;
			private String phone;
			private String createtime;
			private String updateuid;
			private String updatetime;
			private String delflg;
			private String commentcontent;
			/**
			 * type and level are free strings; no set of allowed values is enforced.
			 */
			private String type;
			/**
			 * tocommentid names another comment by its id string. Replies are not nested here, so
			 * any tree has to be built by the reader from these ids.
			 */
			private String tocommentid;
			private String level;
			/**
			 * anonymousflg sits beside realname, realnapicurl and phone; nothing here blanks those
			 * fields when the flag is set, so any hiding is left to the reader.
			 */
			private String anonymousflg;
			/**
			 * An int defaulting to 0, independent of praiseflg and praiseid.
			 */
			private int praisecnt;
			private String realname;
			private String praiseflg;
			private String realnapicurl;
			private String praiseid;

			public String getId() {
				return id;
			}

			public String getEventid() {
				return eventid;
			}

			public String getCreateuid() {
				return createuid;
			}

			public String getPhone() {
				return phone;
			}

			public String getCreatetime() {
				return createtime;
			}

			public String getUpdateuid() {
				return updateuid;
			}

			public String getUpdatetime() {
				return updatetime;
			}

			public String getDelflg() {
				return delflg;
			}

			public String getCommentcontent() {
				return commentcontent;
			}

			public String getType() {
				return type;
			}

			public String getTocommentid() {
				return tocommentid;
			}

			public String getLevel() {
				return level;
			}

			public String getAnonymousflg() {
				return anonymousflg;
			}

			public int getPraisecnt() {
				return praisecnt;
			}

			public String getRealname() {
				return realname;
			}

			public String getPraiseflg() {
				return praiseflg;
			}

			public String getRealnapicurl() {
				return realnapicurl;
			}

			public String getPraiseid() {
				return praiseid;
			}

			public void setId(String id) {
				this.id = id;
			}

			public void setEventid(String eventid) {
				this.eventid = eventid;
			}

			public void setCreateuid(String createuid) {
				this.createuid = createuid;
			}

			public void setPhone(String phone) {
				this.phone = phone;
			}

			public void setCreatetime(String createtime) {
				this.createtime = createtime;
			}

			public void setUpdateuid(String updateuid) {
				this.updateuid = updateuid;
			}

			public void setUpdatetime(String updatetime) {
				this.updatetime = updatetime;
			}

			public void setDelflg(String delflg) {
				this.delflg = delflg;
			}

			public void setCommentcontent(String commentcontent) {
				this.commentcontent = commentcontent;
			}

			public void setType(String type) {
				this.type = type;
			}

			public void setTocommentid(String tocommentid) {
				this.tocommentid = tocommentid;
			}

			public void setLevel(String level) {
				this.level = level;
			}

			public void setAnonymousflg(String anonymousflg) {
				this.anonymousflg = anonymousflg;
			}

			public void setPraisecnt(int praisecnt) {
				this.praisecnt = praisecnt;
			}

			public void setRealname(String realname) {
				this.realname = realname;
			}

			public void setPraiseflg(String praiseflg) {
				this.praiseflg = praiseflg;
			}

			public void setRealnapicurl(String realnapicurl) {
				this.realnapicurl = realnapicurl;
			}

			public void setPraiseid(String praiseid) {
				this.praiseid = praiseid;
			}
		}
	}

	/**
	 * One operator record with network and apn details, audit fields, display flags and ordering
	 * fields, stored with no validation.
	 */
	public static class OperatorInfoListBean {

		private String id;
		private String lastid;
		/**
		 * networktype and networksupport are separate strings; nothing checks that one agrees with
		 * the other.
		 */
		private String networktype;
		private String networksupport;
		/**
		 * apnpoint is a single string while apnpointcount is an int held apart from it. The count
		 * is not derived from the string, so the two can disagree.
		 */
		private String apnpoint;
		private String ussd;
		private String operator;
		private String operatorinfo;
		private int apnpointcount;
		private String backup;
		private String country;
		private String createtime;
		private String createuid;
		private String updatetime;
		private String updateuid;
		private String delflg;
		/**
		 * A further id string kept next to id, originid and lastid, with no relation enforced
		 * among them.
		 */
		private String ftoperatorinfoid;
		private String showflg;
		/**
		 * The co-prefixed time and uid fields are stored apart from createtime, createuid and
		 * updatetime, and are never copied from them.
		 */
		private String cocreatetime;
		private String cocreateuid;
		private String coupdatetime;
		private String originid;
		/**
		 * Both strings are stored as received; nothing here builds them from the operator name.
		 */
		private String pinyinsimple;
		private String pinyindetail;
		private String createphone;
		private String updatephone;
		private String createrealname;
		private String createrealnapicurl;
		private String updaterealname;
		private String updaterealnapicurl;
		private String operatorpicurl;
		/**
		 * istop is a string flag while toplevel is an int and settoptime a raw string; the three
		 * change only through their own setters.
		 */
		private String istop;
		private int toplevel;
		private String settoptime;

		public String getId() {
			return id;
		}

		public String getLastid() {
			return lastid;
		}

		public String getNetworktype() {
			return networktype;
		}

		public String getNetworksupport() {
			return networksupport;
		}

		public String getApnpoint() {
			return apnpoint;
		}

		public String getUssd() {
			return ussd;
		}

		public String getOperator() {
			return operator;
		}

		public String getOperatorinfo() {
			return operatorinfo;
		}

		public int getApnpointcount() {
			return apnpointcount;
		}

		public String getBackup() {
			return backup;
		}

		public String getCountry() {
			return country;
		}

		public String getCreatetime() {
			return createtime;
		}

		public String getCreateuid() {
			return createuid;
		}

		public String getUpdatetime() {
			return updatetime;
		}

		public String getUpdateuid() {
			return updateuid;
		}

		public String getDelflg() {
			return delflg;
		}

		public String getFtoperatorinfoid() {
			return ftoperatorinfoid;
		}

		public String getShowflg() {
			return showflg;
		}

		public String getCocreatetime() {
			return cocreatetime;
		}

		public String getCocreateuid() {
			return cocreateuid;
		}

		public String getCoupdatetime() {
			return coupdatetime;
		}

		public String getOriginid() {
			return originid;
		}

		public String getPinyinsimple() {
			return pinyinsimple;
		}

		public String getPinyindetail() {
			return pinyindetail;
		}

		public String getCreatephone() {
			return createphone;
		}

		public String getUpdatephone() {
			return updatephone;
		}

		public String getCreaterealname() {
			return createrealname;
		}

		public String getCreaterealnapicurl() {
			return createrealnapicurl;
		}

		public String getUpdaterealname() {
			return updaterealname;
		}

		public String getUpdaterealnapicurl() {
			return updaterealnapicurl;
		}

		public String getOperatorpicurl() {
			return operatorpicurl;
		}

		public String getIstop() {
			return istop;
		}

		public int getToplevel() {
			return toplevel;
		}

		public String getSettoptime() {
			return settoptime;
		}

		public void setId(String id) {
			this.id = id;
		}

		public void setLastid(String lastid) {
			this.lastid = lastid;
		}

		public void setNetworktype(String networktype) {
			this.networktype = networktype;
		}

		public void setNetworksupport(String networksupport) {
			this.networksupport = networksupport;
		}

		public void setApnpoint(String apnpoint) {
			this.apnpoint = apnpoint;
		}

		public void setUssd(String ussd) {
			this.ussd = ussd;
		}

		public void setOperator(String operator) {
			this.operator = operator;
		}

		public void setOperatorinfo(String operatorinfo) {
			this.operatorinfo = operatorinfo;
		}

		public void setApnpointcount(int apnpointcount) {
			this.apnpointcount = apnpointcount;
		}

		public void setBackup(String backup) {
			this.backup = backup;
		}

		public void setCountry(String country) {
			this.country = country;
		}

		public void setCreatetime(String createtime) {
			this.createtime = createtime;
		}

		public void setCreateuid(String createuid) {
			this.createuid = createuid;
		}

		public void setUpdatetime(String updatetime) {
			this.updatetime = updatetime;
		}

		public void setUpdateuid(String updateuid) {
			this.updateuid = updateuid;
		}

		public void setDelflg(String delflg) {
			this.delflg = delflg;
		}

		public void setFtoperatorinfoid(String ftoperatorinfoid) {
			this.ftoperatorinfoid = ftoperatorinfoid;
		}

		public void setShowflg(String showflg) {
			this.showflg = showflg;
		}

		public void setCocreatetime(String cocreatetime) {
			this.cocreatetime = cocreatetime;
		}

		public void setCocreateuid(String cocreateuid) {
			this.cocreateuid = cocreateuid;
		}

		public void setCoupdatetime(String coupdatetime) {
			this.coupdatetime = coupdatetime;
		}

		public void setOriginid(String originid) {
			this.originid = originid;
		}

		public void setPinyinsimple(String pinyinsimple) {
			this.pinyinsimple = pinyinsimple;
		}

		public void setPinyindetail(String pinyindetail) {
			this.pinyindetail = pinyindetail;
		}

		public void setCreatephone(String createphone) {
			this.createphone = createphone;
		}

		public void setUpdatephone(String updatephone) {
			this.updatephone = updatephone;
		}

		public void setCreaterealname(String createrealname) {
			this.createrealname = createrealname;
		}

		public void setCreaterealnapicurl(String createrealnapicurl) {
			this.createrealnapicurl = createrealnapicurl;
		}

		public void setUpdaterealname(String updaterealname) {
			this.updaterealname = updaterealname;
		}

		public void setUpdaterealnapicurl(String updaterealnapicurl) {
			this.updaterealnapicurl = updaterealnapicurl;
		}

		public void setOperatorpicurl(String operatorpicurl) {
			this.operatorpicurl = operatorpicurl;
		}

		public void setIstop(String istop) {
			this.istop = istop;
		}

		/**
		 * Any int is accepted; an unset value reads 0.
		 */
		public void setToplevel(int toplevel) {
			this.toplevel = toplevel;
		}

		public void setSettoptime(String settoptime) {
			this.settoptime = settoptime;
		}
	}

}
