/*
 * Holds one point's values in memory: id, name, northing and easting as numbers, and latitude,
 * longitude, cm, zone and datum name as text. The constructor routes every argument through its
 * setter, so any check later added to a setter also covers construction.
 */
package com.miderex.administrator.convertcoordinates;

public class Points {
    private int ptid;
    private String ptname;
    private double northing;
    private double easting;
    private String latitude;
    private String longitude;
    private String cm;
    private String zone;
    private String datumname;

    /**
     * ptid is an Integer but setPtid takes an int, so passing null throws a NullPointerException
     * during unboxing.
     */
    public Points(Integer ptid,String ptname,double northing,double easting,String latitude,String longitude,String cm,String zone,String datumname){
        setPtid(ptid);
        setPtname(ptname);
        setNorthing(northing);
        setEasting(easting);
        setLatitude(latitude);
        setLongitude(longitude);
        setCm(cm);
        setZone(zone);
        setDatumname(datumname);
    }

    public String getCm() {
        return cm;
    }

    public void setCm(String cm) {
        this.cm = cm;
    }

    public String getDatumname() {
        return datumname;
    }

    public void setDatumname(String datumname) {
        this.datumname = datumname;
    }

    public double getEasting() {
        return easting;
    }

    public void setEasting(double easting) {
        this.easting = easting;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public double getNorthing() {
        return northing;
    }

    public void setNorthing(double northing) {
        this.northing = northing;
    }

    /**
     * Returns the primitive id, so a point made from id 0 and one never given a real id cannot be
     * told apart.
     */
    public int getPtid() {
        return ptid;
    }

    public void setPtid(int ptid) {
        this.ptid = ptid;
    }

    public String getPtname() {
        return ptname;
    }

    public void setPtname(String ptname) {
        this.ptname = ptname;
    }

    public String getZone() {
        return zone;
    }

    public void setZone(String zone) {
        this.zone = zone;
    }
}
