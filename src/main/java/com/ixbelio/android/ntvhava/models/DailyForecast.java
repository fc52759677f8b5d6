/*
 * Holds one day's forecast as Gson reads it from JSON, each field bound to the key named in its
 * @SerializedName annotation rather than to its Java name. Gson fills the fields directly by
 * reflection, so the setters are not needed for parsing; they serve code that builds or adjusts an
 * instance by hand. The numeric readings are boxed Float, so a key that is missing or null leaves
 * the field null. The condition flags and the two codes are primitives, so a missing key gives
 * false or 0. No method checks or derives anything: each getter returns its field as stored and
 * each setter overwrites it.
 */
package com.ixbelio.android.ntvhava.models;

import com.google.gson.annotations.SerializedName;

/**
 * Has no declared constructor, so Gson and callers get the implicit no-argument one, and every
 * field starts at null, false or 0 until set.
 */
public class DailyForecast {

    /**
     * Paired with realFeelLow, as temperatureHigh is with temperatureLow; nothing checks that the
     * high value is at least the low one, so both are kept exactly as received.
     */
    @SerializedName("RealFeelHigh")
    private Float realFeelHigh;
    /**
     * The condition flags are independent booleans, and the class does not stop several from being
     * true at once, for example isSunny and isCloudy together. An absent key reads as false, the
     * same as an explicit false.
     */
    @SerializedName("IsSunny")
    private boolean isSunny;
    @SerializedName("IsClear")
    private boolean isClear;
    @SerializedName("WindDirectionDescription")
    private String windDirectionDescription;
    @SerializedName("WeatherDescription")
    private String weatherDescription;
    @SerializedName("Pressure")
    private Float pressure;
    /**
     * Primitive int, so an absent key yields 0, which cannot be told apart from a real code of 0.
     * The text in windDirectionDescription is a separate key and is not derived from this number.
     */
    @SerializedName("WindDirectionCode")
    private int windDirectionCode;
    @SerializedName("Humidity")
    private Float humidity;
    @SerializedName("RealFeelLow")
    private Float realFeelLow;
    @SerializedName("SnowAmount")
    private Float snowAmount;
    @SerializedName("TemperatureLow")
    private Float temperatureLow;
    @SerializedName("RainAmount")
    private Float rainAmount;
    @SerializedName("Precipitation")
    private Float precipitation;
    @SerializedName("IsCloudy")
    private boolean isCloudy;
    /**
     * Like windDirectionCode, this defaults to 0 when the key is absent. weatherDescription is
     * read from its own key, not looked up from this code, so the two can disagree.
     */
    @SerializedName("WeatherCode")
    private int weatherCode;
    @SerializedName("WindSpeed")
    private Float windSpeed;
    @SerializedName("IsSnowy")
    private boolean isSnowy;
    @SerializedName("IsFoggy")
    private boolean isFoggy;
    @SerializedName("IsRainy")
    private boolean isRainy;
    @SerializedName("IsClearCloudy")
    private boolean isClearCloudy;
    @SerializedName("IceAmount")
    private Float iceAmount;
    @SerializedName("TemperatureHigh")
    private Float temperatureHigh;
    @SerializedName("CloudCover")
    private Float cloudCover;
    @SerializedName("DewPoint")
    private Float dewPoint;

    /**
     * Returns the boxed value, which may be null; assigning it to a primitive float unboxes it and
     * throws NullPointerException when the key was absent or null.
     */
    public Float getRealFeelHigh() {
        return realFeelHigh;
    }

    public void setRealFeelHigh(Float realFeelHigh) {
        this.realFeelHigh = realFeelHigh;
    }

    /**
     * Named isSunny rather than getIsSunny, so bean-style tools see a property called sunny. Gson
     * ignores this method and uses the field and its annotation.
     */
    public boolean isSunny() {
        return isSunny;
    }

    public void setSunny(boolean sunny) {
        isSunny = sunny;
    }

    public boolean isClear() {
        return isClear;
    }

    public void setClear(boolean clear) {
        isClear = clear;
    }

    public String getWindDirectionDescription() {
        return windDirectionDescription;
    }

    public void setWindDirectionDescription(String windDirectionDescription) {
        this.windDirectionDescription = windDirectionDescription;
    }

    public String getWeatherDescription() {
        return weatherDescription;
    }

    public void setWeatherDescription(String weatherDescription) {
        this.weatherDescription = weatherDescription;
    }

    public Float getPressure() {
        return pressure;
    }

    public void setPressure(Float pressure) {
        this.pressure = pressure;
    }

    public int getWindDirectionCode() {
        return windDirectionCode;
    }

    public void setWindDirectionCode(int windDirectionCode) {
        this.windDirectionCode = windDirectionCode;
    }

    public Float getHumidity() {
        return humidity;
    }

    public void setHumidity(Float humidity) {
        this.humidity = humidity;
    }

    public Float getRealFeelLow() {
        return realFeelLow;
    }

    public void setRealFeelLow(Float realFeelLow) {
        this.realFeelLow = realFeelLow;
    }

    public Float getSnowAmount() {
        return snowAmount;
    }

    public void setSnowAmount(Float snowAmount) {
        this.snowAmount = snowAmount;
    }

    public Float getTemperatureLow() {
        return temperatureLow;
    }

    public void setTemperatureLow(Float temperatureLow) {
        this.temperatureLow = temperatureLow;
    }

    public Float getRainAmount() {
        return rainAmount;
    }

    public void setRainAmount(Float rainAmount) {
        this.rainAmount = rainAmount;
    }

    public Float getPrecipitation() {
        return precipitation;
    }

    public void setPrecipitation(Float precipitation) {
        this.precipitation = precipitation;
    }

    public boolean isCloudy() {
        return isCloudy;
    }

    public void setCloudy(boolean cloudy) {
        isCloudy = cloudy;
    }

    public int getWeatherCode() {
        return weatherCode;
    }

    public void setWeatherCode(int weatherCode) {
        this.weatherCode = weatherCode;
    }

    public Float getWindSpeed() {
        return windSpeed;
    }

    public void setWindSpeed(Float windSpeed) {
        this.windSpeed = windSpeed;
    }

    public boolean isSnowy() {
        return isSnowy;
    }

    public void setSnowy(boolean snowy) {
        isSnowy = snowy;
    }

    public boolean isFoggy() {
        return isFoggy;
    }

    public void setFoggy(boolean foggy) {
        isFoggy = foggy;
    }

    public boolean isRainy() {
        return isRainy;
    }

    public void setRainy(boolean rainy) {
        isRainy = rainy;
    }

    public boolean isClearCloudy() {
        return isClearCloudy;
    }

    public void setClearCloudy(boolean clearCloudy) {
        isClearCloudy = clearCloudy;
    }

    public Float getIceAmount() {
        return iceAmount;
    }

    public void setIceAmount(Float iceAmount) {
        this.iceAmount = iceAmount;
    }

    public Float getTemperatureHigh() {
        return temperatureHigh;
    }

    public void setTemperatureHigh(Float temperatureHigh) {
        this.temperatureHigh = temperatureHigh;
    }

    public Float getCloudCover() {
        return cloudCover;
    }

    public void setCloudCover(Float cloudCover) {
        this.cloudCover = cloudCover;
    }

    public Float getDewPoint() {
        return dewPoint;
    }

    /**
     * Like every setter here, this stores the value as given, including null, with no range check.
     */
    public void setDewPoint(Float dewPoint) {
        this.dewPoint = dewPoint;
    }
}
