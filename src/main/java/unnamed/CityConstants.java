/*
 * City constants: two equal codes, one alternate code, and a default city name.
 */
package unnamed;

/**
 * 城市相关常量
 */
public interface CityConstants {

    int DEFAULT_CODE = 1090;

    int ALTERNATE_CODE = 1080;

    int CITY_CODE = 1090;

    String CITY_NAME = "广州";
}
