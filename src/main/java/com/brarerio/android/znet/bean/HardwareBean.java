/*
 * Holds a snapshot of this device's hardware and usage, as plain fields with a getter and setter
 * each. Nothing is derived or checked here, so units and formats are whatever the filling code
 * puts in. Memory and storage are kept as used and total pairs rather than as a ratio.
 */
package com.brarerio.android.znet.bean;

/**
 * 本机硬件信息。屏幕尺寸单位英寸，内存与存储单位 GB。
 */
public class HardwareBean {

    private String brand;
    private String model;
    private String board;
    private String hardware;
    /**
     * Supported ABIs in the order given; the setter stores the array reference itself and the
     * getter returns that same array, so changing its elements afterwards changes what this bean
     * shows.
     */
    private String[] abi;
    private String id;
    private String display;
    private String device;
    private String baseband;
    private double screenSize;
    /**
     * Resolution is held as one ready-made string rather than as separate width and height
     * numbers.
     */
    private String screenResolution;
    /**
     * A whole-number density, kept apart from screenSize and screenResolution; nothing here works
     * one out from the others.
     */
    private int dpi;
    /**
     * Only the used amount is stored; free memory or a percentage is left to the reader, e.g. 3.2
     * used of 8.0 total is 40%.
     */
    private double usedMem;
    private double totalMem;
    /**
     * Same used/total pairing as memory, e.g. 96 of 128 gives 75% full, worked out by whoever
     * reads the bean.
     */
    private double usedStorage;
    private double totalStorage;

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getBoard() {
        return board;
    }

    public void setBoard(String board) {
        this.board = board;
    }

    public String getHardware() {
        return hardware;
    }

    public void setHardware(String hardware) {
        this.hardware = hardware;
    }

    public String[] getAbi() {
        return abi;
    }

    public void setAbi(String[] abi) {
        this.abi = abi;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDisplay() {
        return display;
    }

    public void setDisplay(String display) {
        this.display = display;
    }

    public String getDevice() {
        return device;
    }

    public void setDevice(String device) {
        this.device = device;
    }

    public String getBaseband() {
        return baseband;
    }

    public void setBaseband(String baseband) {
        this.baseband = baseband;
    }

    public double getScreenSize() {
        return screenSize;
    }

    public void setScreenSize(double screenSize) {
        this.screenSize = screenSize;
    }

    public String getScreenResolution() {
        return screenResolution;
    }

    public void setScreenResolution(String screenResolution) {
        this.screenResolution = screenResolution;
    }

    public int getDpi() {
        return dpi;
    }

    public void setDpi(int dpi) {
        this.dpi = dpi;
    }

    public double getUsedMem() {
        return usedMem;
    }

    public void setUsedMem(double usedMem) {
        this.usedMem = usedMem;
    }

    public double getTotalMem() {
        return totalMem;
    }

    public void setTotalMem(double totalMem) {
        this.totalMem = totalMem;
    }

    public double getUsedStorage() {
        return usedStorage;
    }

    public void setUsedStorage(double usedStorage) {
        this.usedStorage = usedStorage;
    }

    public double getTotalStorage() {
        return totalStorage;
    }

    public void setTotalStorage(double totalStorage) {
        this.totalStorage = totalStorage;
    }
}
