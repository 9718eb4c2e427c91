/*
 * Models a category response as a nested tree of plain beans. DataBean groups four sections: ft,
 * nfc, operators and travel. Each section holds lists of either plain Strings or small
 * id-and-description beans, and OperatorBean sits at the outer level so FtBean and OperatorsBean
 * share one type for their operator lists. Every method is a plain getter or setter with no
 * checks, so unset sections and lists read as null and must be tested before traversal. Getters
 * return the stored lists themselves, not copies.
 */
package com.brarerio.android.znet.bean;

import com.common.android.applib.base.ResponseData;

import java.util.List;

public class CategoryResponse extends ResponseData {

    /**
     * Null until set; reaching any list means walking data, then a section, then its list, with a
     * null check at each step.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Each of the four sections is set on its own and may be null even when the others are
         * present.
         */
        private FtBean ft;
        private NfcBean nfc;
        private OperatorsBean operators;
        /**
         * Held as a TravelBean wrapper rather than a bare list, so a null section and a null list
         * inside a present section are separate cases.
         */
        private TravelBean travel;

        public FtBean getFt() {
            return ft;
        }

        public void setFt(FtBean ft) {
            this.ft = ft;
        }

        public NfcBean getNfc() {
            return nfc;
        }

        public void setNfc(NfcBean nfc) {
            this.nfc = nfc;
        }

        public OperatorsBean getOperators() {
            return operators;
        }

        public void setOperators(OperatorsBean operators) {
            this.operators = operators;
        }

        public TravelBean getTravel() {
            return travel;
        }

        public void setTravel(TravelBean travel) {
            this.travel = travel;
        }

        public static class FtBean {
            /**
             * Scene entries carry an id plus a separate networksceneid; the two are distinct
             * fields and nothing here ties one to the other.
             */
            private List<NetworksceneBean> networkscene;
            /**
             * Uses the outer CategoryResponse.OperatorBean, the same type OperatorsBean uses, so a
             * change to OperatorBean's fields affects both sections.
             */
            private List<OperatorBean> operator;

            public List<NetworksceneBean> getNetworkscene() {
                return networkscene;
            }

            public void setNetworkscene(List<NetworksceneBean> networkscene) {
                this.networkscene = networkscene;
            }

            public List<OperatorBean> getOperator() {
                return operator;
            }

            public void setOperator(List<OperatorBean> operator) {
                this.operator = operator;
            }

            /**
             * All four fields are Strings stored as given, so ids compare with equals and may be
             * null.
             */
            public static class NetworksceneBean {
                private String id;
                private String networkscene;
                private String networkscenedesc;
                private String networksceneid;

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public String getNetworkscene() {
                    return networkscene;
                }

                public void setNetworkscene(String networkscene) {
                    this.networkscene = networkscene;
                }

                public String getNetworkscenedesc() {
                    return networkscenedesc;
                }

                public void setNetworkscenedesc(String networkscenedesc) {
                    this.networkscenedesc = networkscenedesc;
                }

                public String getNetworksceneid() {
                    return networksceneid;
                }

                public void setNetworksceneid(String networksceneid) {
                    this.networksceneid = networksceneid;
                }
            }

        }

        public static class NfcBean {
            /**
             * nfctype and transport are bare String lists, while pcard and tcard hold beans; all
             * four are set independently.
             */
            private List<String> nfctype;
            private List<PcardBean> pcard;
            private List<TcardBean> tcard;
            private List<String> transport;

            public List<String> getNfctype() {
                return nfctype;
            }

            public void setNfctype(List<String> nfctype) {
                this.nfctype = nfctype;
            }

            public List<PcardBean> getPcard() {
                return pcard;
            }

            public void setPcard(List<PcardBean> pcard) {
                this.pcard = pcard;
            }

            public List<TcardBean> getTcard() {
                return tcard;
            }

            public void setTcard(List<TcardBean> tcard) {
                this.tcard = tcard;
            }

            public List<String> getTransport() {
                return transport;
            }

            public void setTransport(List<String> transport) {
                this.transport = transport;
            }

            /**
             * PcardBean and TcardBean declare identical fields but are separate types, so one
             * cannot be put in the other's list; code handling both must be written for each or
             * copy fields across.
             */
            public static class PcardBean {
                private String devicemanufacturer;
                private String devicemanufacturerdesc;
                private String devicemanufacturerid;
                private String id;

                public String getDevicemanufacturer() {
                    return devicemanufacturer;
                }

                public void setDevicemanufacturer(String devicemanufacturer) {
                    this.devicemanufacturer = devicemanufacturer;
                }

                public String getDevicemanufacturerdesc() {
                    return devicemanufacturerdesc;
                }

                public void setDevicemanufacturerdesc(String devicemanufacturerdesc) {
                    this.devicemanufacturerdesc = devicemanufacturerdesc;
                }

                public String getDevicemanufacturerid() {
                    return devicemanufacturerid;
                }

                public void setDevicemanufacturerid(String devicemanufacturerid) {
                    this.devicemanufacturerid = devicemanufacturerid;
                }

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }
            }

            /**
             * Same field set as PcardBean but kept as its own type, so edits to one class are not
             * mirrored in the other.
             */
            public static class TcardBean {
                private String devicemanufacturer;
                private String devicemanufacturerdesc;
                private String devicemanufacturerid;
                private String id;

                public String getDevicemanufacturer() {
                    return devicemanufacturer;
                }

                public void setDevicemanufacturer(String devicemanufacturer) {
                    this.devicemanufacturer = devicemanufacturer;
                }

                public String getDevicemanufacturerdesc() {
                    return devicemanufacturerdesc;
                }

                public void setDevicemanufacturerdesc(String devicemanufacturerdesc) {
                    this.devicemanufacturerdesc = devicemanufacturerdesc;
                }

                public String getDevicemanufacturerid() {
                    return devicemanufacturerid;
                }

                public void setDevicemanufacturerid(String devicemanufacturerid) {
                    this.devicemanufacturerid = devicemanufacturerid;
                }

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }
            }
        }

        /**
         * Holds only an operator list of the shared OperatorBean type, the same element type as
         * FtBean's operator list.
         */
        public static class OperatorsBean {
            private List<OperatorBean> operator;

            public List<OperatorBean> getOperator() {
                return operator;
            }

            /**
             * Stores the list reference as given, with no copy, so later edits by the caller show
             * here.
             */
            public void setOperator(List<OperatorBean> operator) {
                this.operator = operator;
            }
        }

        public static class TravelBean {
            /**
             * The section and its single list share the name travel, so the list is reached as
             * getTravel().getTravel().
             */
            private List<String> travel;

            public List<String> getTravel() {
                return travel;
            }

            public void setTravel(List<String> travel) {
                this.travel = travel;
            }
        }
    }

    /**
     * Referenced by both FtBean and OperatorsBean; its two fields are Strings stored without
     * checks.
     */
    public static class OperatorBean{
        private String id;
        private String operator;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getOperator() {
            return operator;
        }

        public void setOperator(String operator) {
            this.operator = operator;
        }
    }
}
