// Stand-in for CityPicker's City: a city's name, pinyin and code.
package com.zaaach.citypicker.model;

public class City {
    private final String name;
    private final String pinyin;
    private final String code;

    public City(String name, String pinyin, String code) {
        this.name = name;
        this.pinyin = pinyin;
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public String getPinyin() {
        return pinyin;
    }

    public String getCode() {
        return code;
    }

    @Override
    public String toString() {
        return "City{name=" + name + ", pinyin=" + pinyin + ", code=" + code + "}";
    }
}
