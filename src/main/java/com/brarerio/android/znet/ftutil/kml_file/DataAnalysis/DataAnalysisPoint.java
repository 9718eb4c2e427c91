/*
 * Turns one recorded track point into signal data for the map. The constructor parses the point's
 * "cellular" extension, a JSON array of key/value pairs. It splits the array into a map for the
 * whole point plus SIM 1 and SIM 2 maps, key lists and ordered lists. getRsrp, getRsrq and getSinr
 * read a number from one of those maps, falling back between the plain key and its "_2" variant,
 * and return 999 when neither key exists. getColor buckets that number into a color resource.
 * SimCellularBean separately folds a key/value list into named string fields.
 */
package com.brarerio.android.znet.ftutil.kml_file.DataAnalysis;

import com.amap.api.maps.model.LatLng;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.brarerio.android.znet.R;
import com.brarerio.android.znet.bean.KeyValueBean;
import com.brarerio.android.znet.ftutil.gpx.model.TrackPoint;
import com.brarerio.android.znet.util.CommonUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Optional;

/**
 * Every map and list below is filled only in the constructor; the getters and color lookup only
 * read them afterwards.
 */
public class DataAnalysisPoint {
    public LatLng latLng;
    public Date time;

    /**
     * Entries that come before the first "SIM"="2" entry.
     */
    public HashMap<String, String> sim1Values = new HashMap<>();
    /**
     * Entries from the first "SIM"="2" entry to the end of the array, that entry included.
     */
    public HashMap<String, String> sim2Values = new HashMap<>();
    /**
     * Every entry of the array. A key that appears in both SIM blocks keeps the value from the
     * later entry.
     */
    public HashMap<String, String> cellValues = new HashMap<>();
    /**
     * Holds the map the TrackPoint returned; getExtensions hands back this same reference.
     */
    private final HashMap<String, Object> extensions;
    public List<KeyValueBean> sim1List=new ArrayList<>();
    public List<KeyValueBean> sim2List=new ArrayList<>();
    /**
     * Keys in arrival order, repeats included. The loops at the end of the constructor use them to
     * dedupe and order sim1List.
     */
    public List<String> sim1Keys = new ArrayList<>();
    public List<String> sim2Keys = new ArrayList<>();

    public DataAnalysisPoint(TrackPoint point) {
        latLng = point.getAMapLatLng();
        time = point.getTime();

        extensions = point.getExtensions();
//         json字符串-->KeyValueBean
        String values = (String) point.getExtensions().get("cellular");
        List<KeyValueBean> list;
        Gson gson = new Gson();

         // The TypeToken is needed so Gson builds a List of KeyValueBean rather than a list of
         // generic maps.
         list = gson.fromJson(values, new TypeToken<List<KeyValueBean>>() {}.getType());

        if (!CommonUtils.isListEmpty(list)) {
            for (KeyValueBean keyValueBean : list) {
                // Later entries overwrite earlier ones. If RSRP is -90 under SIM 1 and -100 under
                // SIM 2, cellValues keeps -100.
                cellValues.put(keyValueBean.key, keyValueBean.value);
            }
            // Walks the array until the first "SIM"="2" entry and puts everything before it into
            // SIM 1. With no such entry, the whole array becomes SIM 1 and SIM 2 stays empty.
            for (KeyValueBean keyValueBean : list) {
                // sim1的存入sim1Values

                if(keyValueBean.key.equals("SIM")&&keyValueBean.value.equals("2")){
                    break;
                }else{
                    sim1Values.put(keyValueBean.key, keyValueBean.value);

                    sim1Keys.add(keyValueBean.key);
                }
            }
            // Finds the first entry that starts the SIM 2 block, the same entry where the SIM 1
            // loop stopped.
            Optional<KeyValueBean> bean = list.stream().skip(0).filter(keyValueBean -> keyValueBean.key.equals("SIM") && keyValueBean.value.equals("2")).findFirst();
            if(bean.isPresent()){
                int index = list.indexOf(bean.get());
                // Starts at the marker entry itself, so sim2Values always contains "SIM" mapped to
                // "2" whenever SIM 2 exists.
                for (int i = index; i <list.size() ; i++) {
                    sim2Values.put(list.get(i).key,list.get(i).value);
                    sim2Keys.add(list.get(i).key);
                }
            }
        }
        // Rebuilds ordered lists from the keys in arrival order. Each key is listed once, at its
        // first arrival in the SIM block. For a repeated key the map holds its last value.
        if(!sim1Values.isEmpty()){
            for (int i = 0; i < sim1Keys.size() ; i++) {
                // indexOf returns the first position of a key, so it differs from i only for a
                // repeat. With keys [SIM, RSRP, RSRP], i=2 gives indexOf 1 and the entry is
                // skipped.
                if (sim1Keys.indexOf(sim1Keys.get(i)) != i) continue;
                KeyValueBean keyValueBean=new KeyValueBean();
                keyValueBean.key=sim1Keys.get(i);
                keyValueBean.value=sim1Values.get(sim1Keys.get(i));
                sim1List.add(keyValueBean);
            }
        }
        if(!sim2Values.isEmpty()){
            for (int i = 0; i < sim2Keys.size() ; i++) {
                // Same first-occurrence check as for SIM 1, applied to sim2Keys.
                if (sim2Keys.indexOf(sim2Keys.get(i)) != i) continue;
                KeyValueBean keyValueBean=new KeyValueBean();
                keyValueBean.key=sim2Keys.get(i);
                keyValueBean.value=sim2Values.get(sim2Keys.get(i));
                sim2List.add(keyValueBean);
            }
        }
    }

    // 可能是4G 或者5G
    public double getRsrp(DataAnalysisActivity.SIM type) {

        // SIM.sim1.equals is false for null, so a null type, like any value other than sim1 or
        // sim2, reads the merged cellValues map.
        if (DataAnalysisActivity.SIM.sim1.equals(type)) {
            String mode = sim1Values.get("小区类型");
          // For an "NR" cell the "_2" key is preferred. Given RSRP=-90 and RSRP_2=-100, the result
          // is -100 for NR and -90 for any other cell type.
          if ("NR".equals(mode)) {
              if(sim1Values.containsKey("RSRP_2")){
                  // Double.parseDouble throws NumberFormatException when the stored value is not a
                  // number.
                  return Double.parseDouble(sim1Values.get("RSRP_2"));
              }else if(sim1Values.containsKey("RSRP")){
                  return Double.parseDouble(sim1Values.get("RSRP"));
              }else{
                  // 999 marks a missing reading; getColor checks for exactly this value and shows
                  // color_3B3838.
                  return 999;
              }
          } else {
              if(sim1Values.containsKey("RSRP")){
                  return Double.parseDouble(sim1Values.get("RSRP"));
              }else if(sim1Values.containsKey("RSRP_2")){
                  return Double.parseDouble(sim1Values.get("RSRP_2"));
              }else{
                  return 999;
              }
          }
        }
        else if (DataAnalysisActivity.SIM.sim2.equals(type)) {
            String mode = sim2Values.get("小区类型");
            if ("NR".equals(mode)) {
                if(sim2Values.containsKey("RSRP_2")){
                    return Double.parseDouble(sim2Values.get("RSRP_2"));
                }else if(sim2Values.containsKey("RSRP")){
                    return Double.parseDouble(sim2Values.get("RSRP"));
                }else{
                    return 999;
                }
            } else {

                if(sim2Values.containsKey("RSRP")){
                    return Double.parseDouble(sim2Values.get("RSRP"));
                }else if(sim2Values.containsKey("RSRP_2")){
                    return Double.parseDouble(sim2Values.get("RSRP_2"));
                }else{
                    return 999;
                }
            }
        }else{
            // Because cellValues merges both SIM blocks with later entries winning, this branch
            // reads SIM 2's value for any key that both SIMs carry.
            String mode = cellValues.get("小区类型");
            if ("NR".equals(mode)) {
                if(cellValues.containsKey("RSRP_2")){
                    return Double.parseDouble(cellValues.get("RSRP_2"));
                }else if(cellValues.containsKey("RSRP")){
                    return Double.parseDouble(cellValues.get("RSRP"));
                }else{
                    return 999;
                }
            } else {
                if(cellValues.containsKey("RSRP")){
                    return Double.parseDouble(cellValues.get("RSRP"));
                }else if(cellValues.containsKey("RSRP_2")){
                    return Double.parseDouble(cellValues.get("RSRP_2"));
                }else{
                    return 999;
                }
            }
        }
    }

    // 可能是4G 或者5G
    public double getRsrq(DataAnalysisActivity.SIM type) {

        // Same lookup scheme as getRsrp, using the RSRQ and RSRQ_2 keys and 999 for a missing
        // reading.
        if (DataAnalysisActivity.SIM.sim1.equals(type)) {
            String mode = sim1Values.get("小区类型");
            if ("NR".equals(mode)) {
                if(sim1Values.containsKey("RSRQ_2")){
                    return Double.parseDouble(sim1Values.get("RSRQ_2"));
                }else if(sim1Values.containsKey("RSRQ")){
                    return Double.parseDouble(sim1Values.get("RSRQ"));
                }else{
                    return 999;
                }
            } else {

                if(sim1Values.containsKey("RSRQ")){
                    return Double.parseDouble(sim1Values.get("RSRQ"));
                }else if(sim1Values.containsKey("RSRQ_2")){
                    return Double.parseDouble(sim1Values.get("RSRQ_2"));
                }else{
                    return 999;
                }
            }
        }

        else if (DataAnalysisActivity.SIM.sim2.equals(type)) {
            String mode = sim2Values.get("小区类型");
            if ("NR".equals(mode)) {
                if(sim2Values.containsKey("RSRQ_2")){
                    return Double.parseDouble(sim2Values.get("RSRQ_2"));
                }else if(sim2Values.containsKey("RSRQ")){
                    return Double.parseDouble(sim2Values.get("RSRQ"));
                }else{
                    return 999;
                }
            } else {
                if(sim2Values.containsKey("RSRQ")){
                    return Double.parseDouble(sim2Values.get("RSRQ"));
                }else if(sim2Values.containsKey("RSRQ_2")){
                    return Double.parseDouble(sim2Values.get("RSRQ_2"));
                }else{
                    return 999;
                }
            }
        }else{
            String mode = cellValues.get("小区类型");
            if ("NR".equals(mode)) {
                if(cellValues.containsKey("RSRQ_2")){
                    return Double.parseDouble(cellValues.get("RSRQ_2"));
                }else if(cellValues.containsKey("RSRQ")){
                    return Double.parseDouble(cellValues.get("RSRQ"));
                }else{
                    return 999;
                }
            } else {
                if(cellValues.containsKey("RSRQ")){
                    return Double.parseDouble(cellValues.get("RSRQ"));
                }else if(cellValues.containsKey("RSRQ_2")){
                    return Double.parseDouble(cellValues.get("RSRQ_2"));
                }else{
                    return 999;
                }
            }
        }
    }

    // 可能是4G 或者5G
    public double getSinr(DataAnalysisActivity.SIM type) {

        // Same lookup scheme as getRsrp, using the SINR and SINR_2 keys and 999 for a missing
        // reading.
        if (DataAnalysisActivity.SIM.sim1.equals(type)) {
            String mode = sim1Values.get("小区类型");
            if ("NR".equals(mode)) {
                if(sim1Values.containsKey("SINR_2")){
                    return Double.parseDouble(sim1Values.get("SINR_2"));
                }else if(sim1Values.containsKey("SINR")){
                    return Double.parseDouble(sim1Values.get("SINR"));
                }else{
                    return 999;
                }
            } else {
                if(sim1Values.containsKey("SINR")){
                    return Double.parseDouble(sim1Values.get("SINR"));
                }else if(sim1Values.containsKey("SINR_2")){
                    return Double.parseDouble(sim1Values.get("SINR_2"));
                }else{
                    return 999;
                }
            }
        }

        else if (DataAnalysisActivity.SIM.sim2.equals(type)) {
            String mode = sim2Values.get("小区类型");
            if ("NR".equals(mode)) {
                if(sim2Values.containsKey("SINR_2")){
                    return Double.parseDouble(sim2Values.get("SINR_2"));
                }else if(sim2Values.containsKey("SINR")){
                    return Double.parseDouble(sim2Values.get("SINR"));
                }else{
                    return 999;
                }
            } else {
                if(sim2Values.containsKey("SINR")){
                    return Double.parseDouble(sim2Values.get("SINR"));
                }else if(sim2Values.containsKey("SINR_2")){
                    return Double.parseDouble(sim2Values.get("SINR_2"));
                }else{
                    return 999;
                }
            }
        }else{
            String mode = cellValues.get("小区类型");
            if ("NR".equals(mode)) {
                if(cellValues.containsKey("SINR_2")){
                    return Double.parseDouble(cellValues.get("SINR_2"));
                }else if(cellValues.containsKey("SINR")){
                    return Double.parseDouble(cellValues.get("SINR"));
                }else{
                    return 999;
                }
            } else {
                if(cellValues.containsKey("SINR")){
                    return Double.parseDouble(cellValues.get("SINR"));
                }else if(cellValues.containsKey("SINR_2")){
                    return Double.parseDouble(cellValues.get("SINR_2"));
                }else{
                    return 999;
                }
            }
        }

    }

    public LatLng getAMapLatLng() {
        return latLng;
    }

    public Date getTime() {
        return time;
    }

    /**
     * Maps a reading to a color resource id. For example, RSRP -100 fails the -115 and -105 bounds
     * and falls in (-105, -95], giving color_ff8600. A null paramType throws NullPointerException
     * at the switch.
     */
    public int getColor(DataAnalysisActivity.SIM sim, DataAnalysisActivity.ParamType paramType) {
        switch (paramType) {

            case RSRP:
                double r = getRsrp(sim);
                // An exact match with 999 is tested first, because 999 would otherwise land in the
                // top band.
                if (r==999.0) {
                    return R.color.color_3B3838;
                }else if (r <= -115.0) {
                    return R.color.color_ff71c6;
                } else if (r > -115.0 && r <= -105.0) {
                    return R.color.color_ca001b;
                } else if (r > -105.0 && r <= -95.0) {
                    return R.color.color_ff8600;
                } else if (r > -95.0 && r <= -85.0) {
                    return R.color.color_ffe100;
                } else if (r > -85.0 && r <= -75.0) {
                    return R.color.color_007cff;
                } else if (r > -75.0 && r <= -65.0) {
                    return R.color.color_00d311;
                } else {
                    // Any RSRP above -65 lands here.
                    return R.color.color_8a00a5;
                }
            // RSRQ has no color_007cff band. For example, -7 falls in (-10, -5] and gives
            // color_00d311, and anything above -5 gives color_8a00a5.
            case RSRQ:
                double rr = getRsrq(sim);
                if (rr==999.0) {
                    return R.color.color_3B3838;
                } else if (rr <= -25.0) {
                    return R.color.color_ff71c6;
                } else if (rr > -25.0 && rr <= -20.0) {
                    return R.color.color_ca001b;
                } else if (rr > -20.0 && rr <= -15.0) {
                    return R.color.color_ff8600;
                } else if (rr > -15.0 && rr <= -10.0) {
                    return R.color.color_ffe100;
                } else if (rr > -10.0 && rr <= -5.0) {
                    return R.color.color_00d311;
                } else {
                    return R.color.color_8a00a5;
                }
            // SINR has seven bands 5 apart. For example, 12 falls in (10, 15] and gives
            // color_007cff.
            case SINR:
                double ss = getSinr(sim);
                if (ss==999.0) {
                    return R.color.color_3B3838;
                }else if (ss <= -5.0) {
                    return R.color.color_ff71c6;
                } else if (ss > -5.0 && ss <= 0.0) {
                    return R.color.color_ca001b;
                } else if (ss > 0.0 && ss <= 5.0) {
                    return R.color.color_ff8600;
                } else if (ss > 5.0 && ss <= 10.0) {
                    return R.color.color_ffe100;
                } else if (ss > 10.0 && ss <= 15.0) {
                    return R.color.color_007cff;
                } else if (ss > 15.0 && ss <= 20.0) {
                    return R.color.color_00d311;
                } else if (ss > 20.0) {
                    return R.color.color_8a00a5;
                }
        }
        // Reached when the SINR reading is NaN or when paramType matches none of the three cases.
        return R.color.txt_red_color;
    }

    public HashMap<String, Object> getExtensions() {
        return extensions;
    }

    public List<KeyValueBean> getSim1List() {
        return sim1List;
    }
    public List<KeyValueBean> getSim2List() {
        return sim2List;
    }

    /**
     * Gathers readings into fixed fields; every field stays the empty string when its key is
     * absent.
     */
    public static final class SimCellularBean {
        public String sim = "";
        public String operatorName = "";
        public String community = "";
        public String plmn = "";
        public String band = "";
        public String pci = "";
        public String ci = "";
        public String rssi = "";
        public String eci = "";
        public String freq = "";
        public String arfcn = "";
        public String tac = "";
        public String rsrp = "";
        public String rsrq = "";
        public String sinr = "";
        public String band2 = "";
        public String pci2 = "";
        public String ci2 = "";
        public String freq2 = "";
        public String arfcn2 = "";
        public String tac2 = "";
        public String rsrp2 = "";
        public String rsrq2 = "";
        public String sinr2 = "";

        public SimCellularBean(List<KeyValueBean> sim1) {

            // Each entry is tested against every check, so one key can fill several fields, and a
            // repeated key leaves the value of its last entry.
            sim1.forEach(keyValueBean -> {
                String value = keyValueBean.value;
                // Uses a substring match, so any key containing "SIM" overwrites sim.
                if (keyValueBean.key.contains("SIM")) {
                    this.sim = value;
                }

                // Accepts either the Chinese key or "operator" in any letter case.
                if (keyValueBean.key.contains("运营商")||keyValueBean.key.equalsIgnoreCase("operator")) {
                    this.operatorName = value;
                }

                if (keyValueBean.key.equals("小区类型")) {
                    this.community = value;
                }

                if (keyValueBean.key.equalsIgnoreCase("PLMN")) {
                    this.plmn = value;
                }

                if (keyValueBean.key.equals("PCI")) {
                    this.pci = value;
                }

                // One ECI entry fills both ci and eci.
                if (keyValueBean.key.equals("ECI")) {
                    this.ci = value;
                    this.eci = value;
                }

                if (keyValueBean.key.equals("EARFCN")) {
                    this.arfcn = value;
                }

                if (keyValueBean.key.equals("FREQ")) {
                    this.freq = value;
                }

                if (keyValueBean.key.equals("BAND")) {
                    this.band = value;
                }
                if (keyValueBean.key.equals("TAC")) {
                    this.tac = value;
                }
                if (keyValueBean.key.equals("SINR")) {
                    this.sinr = value;
                }
                if (keyValueBean.key.equals("RSSI")) {
                    this.rssi = value;
                }
                if (keyValueBean.key.equals("RSRP")) {
                    this.rsrp = value;
                }
                if (keyValueBean.key.equals("RSRQ")) {
                    this.rsrq = value;
                }

                // The NR- prefixed keys fill the fields ending in 2, separate from the plain PCI,
                // TAC and similar fields above.
                if (keyValueBean.key.equals("NR-PCI")) {
                    this.pci2 = value;
                }
                if (keyValueBean.key.equals("NR-CI")) {
                    this.ci2 = value;
                }
                if (keyValueBean.key.equals("NR-ARFCN")) {
                    this.arfcn2 = value;
                }
                if (keyValueBean.key.equals("NR-FREQ")) {
                    this.freq2 = value;
                }
                if (keyValueBean.key.equals("NR-BAND")) {
                    this.band2 = value;
                }
                if (keyValueBean.key.equals("NR-TAC")) {
                    this.tac2 = value;
                }

                // The "_2" signal keys go to the fields ending in 2, matching the keys getRsrp,
                // getRsrq and getSinr prefer for NR cells.
                if (keyValueBean.key.equals("SINR_2")) {
                    this.sinr2 = value;
                }
                if (keyValueBean.key.equals("RSRP_2")) {
                    this.rsrp2 = value;
                }
                if (keyValueBean.key.equals("RSRQ_2")) {
                    this.rsrq2 = value;
                }


            });
        }
    }
}
