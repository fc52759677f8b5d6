/*
 * Holds one flat record of per-city entries that Gson fills from JSON and can write back, with
 * each @SerializedName annotation binding a Java field to the exact JSON key used for both reading
 * and writing. Apart from the city name and the availability flag, every entry is a triple sharing
 * one key prefix: a String value, an int code and a String icon URL, as in Barbecue, BarbecueCode
 * and BarbecueIconUrl. The accessors only read or assign their own field, with no checks,
 * conversions or cross-field updates, so no call order is required. Keys missing from the JSON
 * leave Java defaults: null Strings, 0 codes and a false flag.
 */
package com.ixbelio.android.ntvhava.models;

import com.google.gson.annotations.SerializedName;

public class LifeStyle {

    /**
     * Stays null when the JSON has no "CityName" key, so any code that displays or compares it
     * must handle null.
     */
    @SerializedName("CityName")
    String cityName;

    /**
     * Because this is a primitive boolean, a missing "IsAvailable" key reads as false. That result
     * cannot be told apart from an explicit false sent in the JSON.
     */
    @SerializedName("IsAvailable")
    boolean isAvailable;

    /**
     * This is the text member of the asthma triple. Its getter and setter sit at the end of the
     * class rather than beside the code and icon accessors.
     */
    @SerializedName("AsthmaRisk")
    String asthmaRisk;

    /**
     * A missing "AsthmaRiskCode" key leaves 0, the same as an explicit 0. Every Code field in this
     * class has that same ambiguity.
     */
    @SerializedName("AsthmaRiskCode")
    int asthmaRiskCode;

    /**
     * Kept exactly as received, with no URL parsing or validation, so a malformed or relative
     * value reaches whichever code loads the icon.
     */
    @SerializedName("AsthmaRiskIconUrl")
    String asthmaRiskIconUrl;

    /**
     * The Barbecue, BarbecueCode and BarbecueIconUrl keys fill three independent fields. Gson
     * never checks that all three are present together.
     */
    @SerializedName("Barbecue")
    String barbecue;

    @SerializedName("BarbecueCode")
    int barbecueCode;

    @SerializedName("BarbecueIconUrl")
    String barbecueIconUrl;

    @SerializedName("CarWashing")
    String carWashing;

    @SerializedName("CarWashingCode")
    int carWashingCode;

    @SerializedName("CarWashingIconUrl")
    String carWashingIconUrl;

    @SerializedName("ColdRisk")
    String coldRisk;

    @SerializedName("ColdRiskCode")
    int coldRiskCode;

    @SerializedName("ColdRiskIconUrl")
    String coldRiskIconUrl;

    /**
     * Each String in a triple is stored as sent. No trimming or case folding happens here, so
     * comparisons elsewhere see the raw JSON text.
     */
    @SerializedName("Cycling")
    String cycling;

    @SerializedName("CyclingCode")
    int cyclingCode;

    @SerializedName("CyclingIconUrl")
    String cyclingIconUrl;

    @SerializedName("DogWalking")
    String dogWalking;

    @SerializedName("DogWalkingCode")
    int dogWalkingCode;

    @SerializedName("DogWalkingIconUrl")
    String dogWalkingIconUrl;

    @SerializedName("DrowningRisk")
    String drowningRisk;

    @SerializedName("DrowningRiskCode")
    int drowningRiskCode;

    @SerializedName("DrowningRiskIconUrl")
    String drowningRiskIconUrl;

    @SerializedName("FatigueRisk")
    String fatigueRisk;

    @SerializedName("FatigueRiskCode")
    int fatigueRiskCode;

    @SerializedName("FatigueRiskIconUrl")
    String fatigueRiskIconUrl;

    @SerializedName("FluRisk")
    String fluRisk;

    @SerializedName("FluRiskCode")
    int fluRiskCode;

    @SerializedName("FluRiskIconUrl")
    String fluRiskIconUrl;

    @SerializedName("GrassGrowing")
    String grassGrowing;

    @SerializedName("GrassGrowingCode")
    int grassGrowingCode;

    @SerializedName("GrassGrowingIconUrl")
    String grassGrowingIconUrl;

    @SerializedName("HairCurling")
    String hairCurling;

    @SerializedName("HairCurlingCode")
    int hairCurlingCode;

    @SerializedName("HairCurlingIconUrl")
    String hairCurlingIconUrl;

    @SerializedName("Kiting")
    String kiting;

    @SerializedName("KitingCode")
    int kitingCode;

    @SerializedName("KitingIconUrl")
    String kitingIconUrl;

    @SerializedName("MigraineRisk")
    String migraineRisk;

    @SerializedName("MigraineRiskCode")
    int migraineRiskCode;

    @SerializedName("MigraineRiskIconUrl")
    String migraineRiskIconUrl;

    @SerializedName("MosquitoRisk")
    String mosquitoRisk;

    @SerializedName("MosquitoRiskCode")
    int mosquitoRiskCode;

    @SerializedName("MosquitoRiskIconUrl")
    String mosquitoRiskIconUrl;

    @SerializedName("Mowing")
    String mowing;

    @SerializedName("MowingCode")
    int mowingCode;

    @SerializedName("MowingIconUrl")
    String mowingIconUrl;

    @SerializedName("OutdoorConcert")
    String outdoorConcert;

    @SerializedName("OutdoorConcertCode")
    int outdoorConcertCode;

    @SerializedName("OutdoorConcertIconUrl")
    String outdoorConcertIconUrl;

    @SerializedName("OutdoorEvent")
    String outdoorEvent;

    @SerializedName("OutdoorEventCode")
    int outdoorEventCode;

    @SerializedName("OutdoorEventIconUrl")
    String outdoorEventIconUrl;

    @SerializedName("OutdoorSport")
    String outdoorSport;

    @SerializedName("OutdoorSportCode")
    int outdoorSportCode;

    @SerializedName("OutdoorSportIconUrl")
    String outdoorSportIconUrl;

    @SerializedName("Picnic")
    String picnic;

    @SerializedName("PicnicCode")
    int picnicCode;

    @SerializedName("PicnicIconUrl")
    String picnicIconUrl;

    /**
     * The Java spelling rednectBurning differs from the "RedneckBurning" key and from the sibling
     * field redneckBurningCode. Gson matches only the annotation value, so the key controls
     * parsing while callers use getRednectBurning and setRednectBurning.
     */
    @SerializedName("RedneckBurning")
    String rednectBurning;

    /**
     * The JSON key and the Java name agree here, unlike the text field of this triple, so searches
     * for this entry have to cover both spellings.
     */
    @SerializedName("RedneckBurningCode")
    int redneckBurningCode;

    @SerializedName("RedneckBurningIconUrl")
    String redneckBurningIconUrl;

    @SerializedName("SinusitisRisk")
    String sinusitisRisk;

    @SerializedName("SinusitisRiskCode")
    int sinusitisRiskCode;

    @SerializedName("SinusitisRiskIconUrl")
    String sinusitisRiskIconUrl;

    @SerializedName("Skiing")
    String skiing;

    @SerializedName("SkiingCode")
    int skiingCode;

    @SerializedName("SkiingIconUrl")
    String skiingIconUrl;

    @SerializedName("SkyWatching")
    String skyWatching;

    @SerializedName("SkyWatchingCode")
    int skyWatchingCode;

    @SerializedName("SkyWatchingIconUrl")
    String skyWatchingIconUrl;

    @SerializedName("StrongColdRisk")
    String strongColdRisk;

    @SerializedName("StrongColdRiskCode")
    int strongColdRiskCode;

    @SerializedName("StrongColdRiskIconUrl")
    String strongColdRiskIconUrl;

    @SerializedName("Surfing")
    String surfing;

    @SerializedName("SurfingCode")
    int surfingCode;

    @SerializedName("SurfingIconUrl")
    String surfingIconUrl;

    @SerializedName("Swimming")
    String swimming;

    @SerializedName("SwimmingCode")
    int swimmingCode;

    @SerializedName("SwimmingIconUrl")
    String swimmingIconUrl;

    @SerializedName("WalkingRunning")
    String walkingRunning;

    @SerializedName("WalkingRunningCode")
    int walkingRunningCode;

    @SerializedName("WalkingRunningIconUrl")
    String walkingRunningIconUrl;

    @SerializedName("WindSurfing")
    String windSurfing;

    @SerializedName("WindSurfingCode")
    int windSurfingCode;

    @SerializedName("WindSurfingIconUrl")
    String windSurfingIconUrl;

    /**
     * The last triple in the class. The text and icon fields use the "windowCleaning" spelling
     * that matches their keys.
     */
    @SerializedName("WindowCleaning")
    String windowCleaning;

    /**
     * The field name and its accessors use "windows" while the "WindowCleaningCode" key uses
     * "Window", so the accessor names are getWindowsCleaningCode and setWindowsCleaningCode.
     */
    @SerializedName("WindowCleaningCode")
    int windowsCleaningCode;

    @SerializedName("WindowCleaningIconUrl")
    String windowCleaningIconUrl;

    /**
     * Returns the stored reference unchanged and may return null, either when the key was absent
     * or after setCityName(null).
     */
    public String getCityName() {
        return cityName;
    }

    /**
     * Stores the argument without a null or empty check. With Gson's default settings a null field
     * is left out of serialized output, so the "CityName" key would then disappear from the JSON.
     */
    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    /**
     * Follows the JavaBeans boolean pattern: the getter drops "get" and the setter drops the "is"
     * prefix, which is why the setter is named setAvailable.
     */
    public boolean isAvailable() {
        return isAvailable;
    }

    /**
     * Only changes this flag. None of the entry fields are cleared or touched when the flag goes
     * to false.
     */
    public void setAvailable(boolean available) {
        isAvailable = available;
    }

    /**
     * Returns the raw int with no mapping to text. The matching text lives in a separate field
     * read by getAsthmaRisk at the end of the class.
     */
    public int getAsthmaRiskCode() {
        return asthmaRiskCode;
    }

    /**
     * Writes only the code. The text and icon URL of the same entry keep their old values, so a
     * caller that changes one member of a triple must set the others to keep them in step.
     */
    public void setAsthmaRiskCode(int asthmaRiskCode) {
        this.asthmaRiskCode = asthmaRiskCode;
    }

    public String getAsthmaRiskIconUrl() {
        return asthmaRiskIconUrl;
    }

    public void setAsthmaRiskIconUrl(String asthmaRiskIconUrl) {
        this.asthmaRiskIconUrl = asthmaRiskIconUrl;
    }

    /**
     * For Barbecue, as for most triples below it, the accessors come in the order code, text, icon
     * URL. Only the asthma triple breaks this order.
     */
    public int getBarbecueCode() {
        return barbecueCode;
    }

    public void setBarbecueCode(int barbecueCode) {
        this.barbecueCode = barbecueCode;
    }

    public String getBarbecue() {
        return barbecue;
    }

    public void setBarbecue(String barbecue) {
        this.barbecue = barbecue;
    }

    /**
     * May return null when the "BarbecueIconUrl" key was missing, even when the Barbecue text and
     * code were present.
     */
    public String getBarbecueIconUrl() {
        return barbecueIconUrl;
    }

    public void setBarbecueIconUrl(String barbecueIconUrl) {
        this.barbecueIconUrl = barbecueIconUrl;
    }

    public int getCarWashingCode() {
        return carWashingCode;
    }

    public void setCarWashingCode(int carWashingCode) {
        this.carWashingCode = carWashingCode;
    }

    public String getCarWashing() {
        return carWashing;
    }

    public void setCarWashing(String carWashing) {
        this.carWashing = carWashing;
    }

    public String getCarWashingIconUrl() {
        return carWashingIconUrl;
    }

    public void setCarWashingIconUrl(String carWashingIconUrl) {
        this.carWashingIconUrl = carWashingIconUrl;
    }

    /**
     * Returns 0 both for a missing "ColdRiskCode" key and for an explicit 0. A caller needing to
     * tell these apart cannot do so from this value alone.
     */
    public int getColdRiskCode() {
        return coldRiskCode;
    }

    public void setColdRiskCode(int coldRiskCode) {
        this.coldRiskCode = coldRiskCode;
    }

    public String getColdRisk() {
        return coldRisk;
    }

    public void setColdRisk(String coldRisk) {
        this.coldRisk = coldRisk;
    }

    public String getColdRiskIconUrl() {
        return coldRiskIconUrl;
    }

    public void setColdRiskIconUrl(String coldRiskIconUrl) {
        this.coldRiskIconUrl = coldRiskIconUrl;
    }

    public int getCyclingCode() {
        return cyclingCode;
    }

    public void setCyclingCode(int cyclingCode) {
        this.cyclingCode = cyclingCode;
    }

    public String getCycling() {
        return cycling;
    }

    public void setCycling(String cycling) {
        this.cycling = cycling;
    }

    public String getCyclingIconUrl() {
        return cyclingIconUrl;
    }

    public void setCyclingIconUrl(String cyclingIconUrl) {
        this.cyclingIconUrl = cyclingIconUrl;
    }

    /**
     * Accessors hold no shared state with other triples, so reading DogWalking values is
     * unaffected by any setter on another entry.
     */
    public int getDogWalkingCode() {
        return dogWalkingCode;
    }

    public void setDogWalkingCode(int dogWalkingCode) {
        this.dogWalkingCode = dogWalkingCode;
    }

    public String getDogWalking() {
        return dogWalking;
    }

    public void setDogWalking(String dogWalking) {
        this.dogWalking = dogWalking;
    }

    public String getDogWalkingIconUrl() {
        return dogWalkingIconUrl;
    }

    public void setDogWalkingIconUrl(String dogWalkingIconUrl) {
        this.dogWalkingIconUrl = dogWalkingIconUrl;
    }

    /**
     * The int code is kept separate from the text in getDrowningRisk. Nothing here derives one
     * from the other, so the two can disagree if the JSON or a setter makes them differ.
     */
    public int getDrowningRiskCode() {
        return drowningRiskCode;
    }

    public void setDrowningRiskCode(int drowningRiskCode) {
        this.drowningRiskCode = drowningRiskCode;
    }

    public String getDrowningRisk() {
        return drowningRisk;
    }

    public void setDrowningRisk(String drowningRisk) {
        this.drowningRisk = drowningRisk;
    }

    public String getDrowningRiskIconUrl() {
        return drowningRiskIconUrl;
    }

    public void setDrowningRiskIconUrl(String drowningRiskIconUrl) {
        this.drowningRiskIconUrl = drowningRiskIconUrl;
    }

    public int getFatigueRiskCode() {
        return fatigueRiskCode;
    }

    public void setFatigueRiskCode(int fatigueRiskCode) {
        this.fatigueRiskCode = fatigueRiskCode;
    }

    public String getFatigueRisk() {
        return fatigueRisk;
    }

    public void setFatigueRisk(String fatigueRisk) {
        this.fatigueRisk = fatigueRisk;
    }

    public String getFatigueRiskIconUrl() {
        return fatigueRiskIconUrl;
    }

    public void setFatigueRiskIconUrl(String fatigueRiskIconUrl) {
        this.fatigueRiskIconUrl = fatigueRiskIconUrl;
    }

    public int getFluRiskCode() {
        return fluRiskCode;
    }

    public void setFluRiskCode(int fluRiskCode) {
        this.fluRiskCode = fluRiskCode;
    }

    public String getFluRisk() {
        return fluRisk;
    }

    public void setFluRisk(String fluRisk) {
        this.fluRisk = fluRisk;
    }

    public String getFluRiskIconUrl() {
        return fluRiskIconUrl;
    }

    public void setFluRiskIconUrl(String fluRiskIconUrl) {
        this.fluRiskIconUrl = fluRiskIconUrl;
    }

    /**
     * Returns the value parsed from "GrassGrowingCode" or set later. No range is enforced, so
     * negative or very large ints pass through unchanged.
     */
    public int getGrassGrowingCode() {
        return grassGrowingCode;
    }

    public void setGrassGrowingCode(int grassGrowingCode) {
        this.grassGrowingCode = grassGrowingCode;
    }

    public String getGrassGrowing() {
        return grassGrowing;
    }

    public void setGrassGrowing(String grassGrowing) {
        this.grassGrowing = grassGrowing;
    }

    public String getGrassGrowingIconUrl() {
        return grassGrowingIconUrl;
    }

    public void setGrassGrowingIconUrl(String grassGrowingIconUrl) {
        this.grassGrowingIconUrl = grassGrowingIconUrl;
    }

    public int getHairCurlingCode() {
        return hairCurlingCode;
    }

    public void setHairCurlingCode(int hairCurlingCode) {
        this.hairCurlingCode = hairCurlingCode;
    }

    public String getHairCurling() {
        return hairCurling;
    }

    public void setHairCurling(String hairCurling) {
        this.hairCurling = hairCurling;
    }

    public String getHairCurlingIconUrl() {
        return hairCurlingIconUrl;
    }

    public void setHairCurlingIconUrl(String hairCurlingIconUrl) {
        this.hairCurlingIconUrl = hairCurlingIconUrl;
    }

    /**
     * A reader that loops over entries by name must list the kiting accessors by hand. The class
     * offers no collection or map view of its triples.
     */
    public int getKitingCode() {
        return kitingCode;
    }

    public void setKitingCode(int kitingCode) {
        this.kitingCode = kitingCode;
    }

    public String getKiting() {
        return kiting;
    }

    public void setKiting(String kiting) {
        this.kiting = kiting;
    }

    public String getKitingIconUrl() {
        return kitingIconUrl;
    }

    public void setKitingIconUrl(String kitingIconUrl) {
        this.kitingIconUrl = kitingIconUrl;
    }

    public int getMigraineRiskCode() {
        return migraineRiskCode;
    }

    public void setMigraineRiskCode(int migraineRiskCode) {
        this.migraineRiskCode = migraineRiskCode;
    }

    public String getMigraineRisk() {
        return migraineRisk;
    }

    public void setMigraineRisk(String migraineRisk) {
        this.migraineRisk = migraineRisk;
    }

    public String getMigraineRiskIconUrl() {
        return migraineRiskIconUrl;
    }

    public void setMigraineRiskIconUrl(String migraineRiskIconUrl) {
        this.migraineRiskIconUrl = migraineRiskIconUrl;
    }

    /**
     * Returns the mosquito code as stored. Like every Code getter here, it never returns null; an
     * absent key shows up as 0.
     */
    public int getMosquitoRiskCode() {
        return mosquitoRiskCode;
    }

    public void setMosquitoRiskCode(int mosquitoRiskCode) {
        this.mosquitoRiskCode = mosquitoRiskCode;
    }

    public String getMosquitoRisk() {
        return mosquitoRisk;
    }

    public void setMosquitoRisk(String mosquitoRisk) {
        this.mosquitoRisk = mosquitoRisk;
    }

    public String getMosquitoRiskIconUrl() {
        return mosquitoRiskIconUrl;
    }

    public void setMosquitoRiskIconUrl(String mosquitoRiskIconUrl) {
        this.mosquitoRiskIconUrl = mosquitoRiskIconUrl;
    }

    public int getMowingCode() {
        return mowingCode;
    }

    public void setMowingCode(int mowingCode) {
        this.mowingCode = mowingCode;
    }

    public String getMowing() {
        return mowing;
    }

    public void setMowing(String mowing) {
        this.mowing = mowing;
    }

    public String getMowingIconUrl() {
        return mowingIconUrl;
    }

    public void setMowingIconUrl(String mowingIconUrl) {
        this.mowingIconUrl = mowingIconUrl;
    }

    /**
     * The outdoor concert and outdoor event triples come from distinct keys, "OutdoorConcert..."
     * and "OutdoorEvent...", and are stored in separate fields.
     */
    public int getOutdoorConcertCode() {
        return outdoorConcertCode;
    }

    public void setOutdoorConcertCode(int outdoorConcertCode) {
        this.outdoorConcertCode = outdoorConcertCode;
    }

    public String getOutdoorConcert() {
        return outdoorConcert;
    }

    public void setOutdoorConcert(String outdoorConcert) {
        this.outdoorConcert = outdoorConcert;
    }

    public String getOutdoorConcertIconUrl() {
        return outdoorConcertIconUrl;
    }

    public void setOutdoorConcertIconUrl(String outdoorConcertIconUrl) {
        this.outdoorConcertIconUrl = outdoorConcertIconUrl;
    }

    public int getOutdoorEventCode() {
        return outdoorEventCode;
    }

    public void setOutdoorEventCode(int outdoorEventCode) {
        this.outdoorEventCode = outdoorEventCode;
    }

    public String getOutdoorEvent() {
        return outdoorEvent;
    }

    public void setOutdoorEvent(String outdoorEvent) {
        this.outdoorEvent = outdoorEvent;
    }

    public String getOutdoorEventIconUrl() {
        return outdoorEventIconUrl;
    }

    public void setOutdoorEventIconUrl(String outdoorEventIconUrl) {
        this.outdoorEventIconUrl = outdoorEventIconUrl;
    }

    public int getOutdoorSportCode() {
        return outdoorSportCode;
    }

    public void setOutdoorSportCode(int outdoorSportCode) {
        this.outdoorSportCode = outdoorSportCode;
    }

    public String getOutdoorSport() {
        return outdoorSport;
    }

    public void setOutdoorSport(String outdoorSport) {
        this.outdoorSport = outdoorSport;
    }

    public String getOutdoorSportIconUrl() {
        return outdoorSportIconUrl;
    }

    public void setOutdoorSportIconUrl(String outdoorSportIconUrl) {
        this.outdoorSportIconUrl = outdoorSportIconUrl;
    }

    public int getPicnicCode() {
        return picnicCode;
    }

    public void setPicnicCode(int picnicCode) {
        this.picnicCode = picnicCode;
    }

    public String getPicnic() {
        return picnic;
    }

    public void setPicnic(String picnic) {
        this.picnic = picnic;
    }

    public String getPicnicIconUrl() {
        return picnicIconUrl;
    }

    public void setPicnicIconUrl(String picnicIconUrl) {
        this.picnicIconUrl = picnicIconUrl;
    }

    /**
     * The code getter keeps the "Redneck" spelling of its key, while the text getter below uses
     * "Rednect". Callers pair them by position, not by identical names.
     */
    public int getRedneckBurningCode() {
        return redneckBurningCode;
    }

    public void setRedneckBurningCode(int redneckBurningCode) {
        this.redneckBurningCode = redneckBurningCode;
    }

    /**
     * Returns the value Gson read from the "RedneckBurning" key, despite the different spelling in
     * the method name.
     */
    public String getRednectBurning() {
        return rednectBurning;
    }

    /**
     * Writes the field that Gson serializes back under "RedneckBurning", so output still uses the
     * key spelling.
     */
    public void setRednectBurning(String rednectBurning) {
        this.rednectBurning = rednectBurning;
    }

    public String getRedneckBurningIconUrl() {
        return redneckBurningIconUrl;
    }

    public void setRedneckBurningIconUrl(String redneckBurningIconUrl) {
        this.redneckBurningIconUrl = redneckBurningIconUrl;
    }

    public int getSinusitisRiskCode() {
        return sinusitisRiskCode;
    }

    public void setSinusitisRiskCode(int sinusitisRiskCode) {
        this.sinusitisRiskCode = sinusitisRiskCode;
    }

    public String getSinusitisRisk() {
        return sinusitisRisk;
    }

    public void setSinusitisRisk(String sinusitisRisk) {
        this.sinusitisRisk = sinusitisRisk;
    }

    public String getSinusitisRiskIconUrl() {
        return sinusitisRiskIconUrl;
    }

    public void setSinusitisRiskIconUrl(String sinusitisRiskIconUrl) {
        this.sinusitisRiskIconUrl = sinusitisRiskIconUrl;
    }

    /**
     * The skiing accessors follow the usual code, text, icon order and add no logic beyond reading
     * or writing the field.
     */
    public int getSkiingCode() {
        return skiingCode;
    }

    public void setSkiingCode(int skiingCode) {
        this.skiingCode = skiingCode;
    }

    public String getSkiing() {
        return skiing;
    }

    public void setSkiing(String skiing) {
        this.skiing = skiing;
    }

    public String getSkiingIconUrl() {
        return skiingIconUrl;
    }

    public void setSkiingIconUrl(String skiingIconUrl) {
        this.skiingIconUrl = skiingIconUrl;
    }

    public int getSkyWatchingCode() {
        return skyWatchingCode;
    }

    public void setSkyWatchingCode(int skyWatchingCode) {
        this.skyWatchingCode = skyWatchingCode;
    }

    public String getSkyWatching() {
        return skyWatching;
    }

    public void setSkyWatching(String skyWatching) {
        this.skyWatching = skyWatching;
    }

    public String getSkyWatchingIconUrl() {
        return skyWatchingIconUrl;
    }

    public void setSkyWatchingIconUrl(String skyWatchingIconUrl) {
        this.skyWatchingIconUrl = skyWatchingIconUrl;
    }

    /**
     * StrongColdRisk is a separate triple from ColdRisk. Setting one leaves the other unchanged,
     * since they share no fields.
     */
    public int getStrongColdRiskCode() {
        return strongColdRiskCode;
    }

    public void setStrongColdRiskCode(int strongColdRiskCode) {
        this.strongColdRiskCode = strongColdRiskCode;
    }

    public String getStrongColdRisk() {
        return strongColdRisk;
    }

    public void setStrongColdRisk(String strongColdRisk) {
        this.strongColdRisk = strongColdRisk;
    }

    public String getStrongColdRiskIconUrl() {
        return strongColdRiskIconUrl;
    }

    public void setStrongColdRiskIconUrl(String strongColdRiskIconUrl) {
        this.strongColdRiskIconUrl = strongColdRiskIconUrl;
    }

    public int getSurfingCode() {
        return surfingCode;
    }

    public void setSurfingCode(int surfingCode) {
        this.surfingCode = surfingCode;
    }

    public String getSurfing() {
        return surfing;
    }

    public void setSurfing(String surfing) {
        this.surfing = surfing;
    }

    public String getSurfingIconUrl() {
        return surfingIconUrl;
    }

    public void setSurfingIconUrl(String surfingIconUrl) {
        this.surfingIconUrl = surfingIconUrl;
    }

    /**
     * Fields are plain and not volatile, and no method synchronizes. After one thread calls
     * setters, another thread sees the values only through an outside handoff such as a
     * synchronized block or a thread-safe queue.
     */
    public int getSwimmingCode() {
        return swimmingCode;
    }

    public void setSwimmingCode(int swimmingCode) {
        this.swimmingCode = swimmingCode;
    }

    public String getSwimming() {
        return swimming;
    }

    public void setSwimming(String swimming) {
        this.swimming = swimming;
    }

    public String getSwimmingIconUrl() {
        return swimmingIconUrl;
    }

    public void setSwimmingIconUrl(String swimmingIconUrl) {
        this.swimmingIconUrl = swimmingIconUrl;
    }

    /**
     * Returns the code parsed from "WalkingRunningCode". The combined name maps to one key, not
     * separate walking and running values.
     */
    public int getWalkingRunningCode() {
        return walkingRunningCode;
    }

    public void setWalkingRunningCode(int walkingRunningCode) {
        this.walkingRunningCode = walkingRunningCode;
    }

    public String getWalkingRunning() {
        return walkingRunning;
    }

    public void setWalkingRunning(String walkingRunning) {
        this.walkingRunning = walkingRunning;
    }

    public String getWalkingRunningIconUrl() {
        return walkingRunningIconUrl;
    }

    public void setWalkingRunningIconUrl(String walkingRunningIconUrl) {
        this.walkingRunningIconUrl = walkingRunningIconUrl;
    }

    /**
     * WindSurfing and Surfing are independent triples with different keys. A value under one never
     * fills the other.
     */
    public int getWindSurfingCode() {
        return windSurfingCode;
    }

    public void setWindSurfingCode(int windSurfingCode) {
        this.windSurfingCode = windSurfingCode;
    }

    public String getWindSurfing() {
        return windSurfing;
    }

    public void setWindSurfing(String windSurfing) {
        this.windSurfing = windSurfing;
    }

    public String getWindSurfingIconUrl() {
        return windSurfingIconUrl;
    }

    public void setWindSurfingIconUrl(String windSurfingIconUrl) {
        this.windSurfingIconUrl = windSurfingIconUrl;
    }

    /**
     * Returns the field behind the "WindowCleaningCode" key. Code that builds names from key
     * prefixes would look for getWindowCleaningCode and not find it.
     */
    public int getWindowsCleaningCode() {
        return windowsCleaningCode;
    }

    public void setWindowsCleaningCode(int windowsCleaningCode) {
        this.windowsCleaningCode = windowsCleaningCode;
    }

    /**
     * Unlike the code accessors, the text accessors keep the key's "Window" spelling, so the text
     * and code of one triple have different name stems.
     */
    public String getWindowCleaning() {
        return windowCleaning;
    }

    public void setWindowCleaning(String windowCleaning) {
        this.windowCleaning = windowCleaning;
    }

    /**
     * May be null when "WindowCleaningIconUrl" was absent. Callers loading the icon should check
     * first.
     */
    public String getWindowCleaningIconUrl() {
        return windowCleaningIconUrl;
    }

    public void setWindowCleaningIconUrl(String windowCleaningIconUrl) {
        this.windowCleaningIconUrl = windowCleaningIconUrl;
    }

    /**
     * Returns the text member of the asthma triple, whose code and icon URL are read by
     * getAsthmaRiskCode and getAsthmaRiskIconUrl further up.
     */
    public String getAsthmaRisk() {
        return asthmaRisk;
    }

    /**
     * Sets only the text. As with every setter here, the code and icon URL of the same entry keep
     * their previous values.
     */
    public void setAsthmaRisk(String asthmaRisk) {
        this.asthmaRisk = asthmaRisk;
    }
}
