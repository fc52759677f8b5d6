/*
 * Holds one forecast hour as Gson reads it from JSON keys named in the @SerializedName
 * annotations. Unlike DailyForecast, it has one Temperature and one RealFeel reading instead of
 * high/low pairs, adds Time and LastUpdated keys, and has no condition flags. Boxed Float and
 * Integer fields stay null when their key is absent, while the two int codes fall back to 0. Gson
 * writes the fields by reflection, and the getters and setters pass values through unchanged.
 */
package com.ixbelio.android.ntvhava.models;

import com.google.gson.annotations.SerializedName;

public class HourlyForecast {

    @SerializedName("WindDirectionDescription")
    private String windDirectionDescription;
    @SerializedName("WeatherDescription")
    private String weatherDescription;
    @SerializedName("Pressure")
    private Float pressure;
    /**
     * Primitive int, so a missing key gives 0, which is indistinguishable from a real code of 0;
     * the description text comes from its own key.
     */
    @SerializedName("WindDirectionCode")
    private int windDirectionCode;
    @SerializedName("Humidity")
    private Float humidity;
    /**
     * Boxed Integer, so a missing Time stays null rather than becoming 0; unboxing it into an int
     * in that case throws NullPointerException.
     */
    @SerializedName("Time")
    private Integer time;
    @SerializedName("RealFeel")
    private Float realFeel;
    @SerializedName("SnowAmount")
    private Float snowAmount;
    @SerializedName("Precipitation")
    private Float precipitation;
    /**
     * Defaults to 0 when absent, like windDirectionCode; weatherDescription is not derived from
     * it.
     */
    @SerializedName("WeatherCode")
    private int weatherCode;
    @SerializedName("Temperature")
    private Float temperature;
    @SerializedName("WindSpeed")
    private Float windSpeed;
    @SerializedName("IceAmount")
    private Float iceAmount;
    /**
     * Kept as the raw JSON string; nothing here parses it into a date or time type, so any format
     * check falls to the code that reads it.
     */
    @SerializedName("LastUpdated")
    private String lastUpdated;
    @SerializedName("CloudCover")
    private Float cloudCover;
    @SerializedName("DewPoint")
    private Float dewPoint;
    @SerializedName("RainAmount")
    private Float rainAmount;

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

    /**
     * Returns null when the JSON had no Time key or an explicit null, so callers that sort or
     * compare hours need to handle that case first.
     */
    public Integer getTime() {
        return time;
    }

    public void setTime(Integer time) {
        this.time = time;
    }

    public Float getRealFeel() {
        return realFeel;
    }

    public void setRealFeel(Float realFeel) {
        this.realFeel = realFeel;
    }

    public Float getSnowAmount() {
        return snowAmount;
    }

    public void setSnowAmount(Float snowAmount) {
        this.snowAmount = snowAmount;
    }

    public Float getPrecipitation() {
        return precipitation;
    }

    public void setPrecipitation(Float precipitation) {
        this.precipitation = precipitation;
    }

    public int getWeatherCode() {
        return weatherCode;
    }

    public void setWeatherCode(int weatherCode) {
        this.weatherCode = weatherCode;
    }

    public Float getTemperature() {
        return temperature;
    }

    public void setTemperature(Float temperature) {
        this.temperature = temperature;
    }

    public Float getWindSpeed() {
        return windSpeed;
    }

    public void setWindSpeed(Float windSpeed) {
        this.windSpeed = windSpeed;
    }

    public Float getIceAmount() {
        return iceAmount;
    }

    public void setIceAmount(Float iceAmount) {
        this.iceAmount = iceAmount;
    }

    public String getLastUpdated() {
        return lastUpdated;
    }

    public void setLastUpdated(String lastUpdated) {
        this.lastUpdated = lastUpdated;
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

    public void setDewPoint(Float dewPoint) {
        this.dewPoint = dewPoint;
    }

    public Float getRainAmount() {
        return rainAmount;
    }

    /**
     * Stores the given reference, null included, with no validation, as every setter in this class
     * does.
     */
    public void setRainAmount(Float rainAmount) {
        this.rainAmount = rainAmount;
    }
}
