// Stand-in for CityPicker's CityPickerActivity: lists the cities of the app's china.db, searchable by name.
package com.zaaach.citypicker;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;

import com.zaaach.citypicker.db.DBDao;
import com.zaaach.citypicker.model.City;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Extras: "city" the located city name (its entry is listed first), "type" "a" orders by pinyin
 * with initial letters. Result: "picked_city" the city code, "picked_name" its name.
 */
public class CityPickerActivity extends Activity {
    private DBDao dao;
    private final List<City> shown = new ArrayList<>();
    private ArrayAdapter<String> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.stub_city_picker);
        dao = new DBDao(this);
        if (dao.findAll() == null) {
            seed();
        }
        // Shows only a plain list and a search box, without the hot cities, letter section headers
        // or side letter bar of the library's picker.
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);
        ListView list = findViewById(R.id.stub_list);
        list.setAdapter(adapter);
        list.setOnItemClickListener((parent, view, position, id) -> {
            City city = shown.get(position);
            setResult(RESULT_OK, new Intent().putExtra("picked_city", city.getCode()).putExtra("picked_name", city.getName()));
            finish();
        });
        ((EditText) findViewById(R.id.stub_text)).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                show(s.toString().trim());
            }
        });
        show("");
    }

    /** Fills the empty table from the assets file cities.txt (code,name,pinyin a line). */
    private void seed() {
        try (BufferedReader in = new BufferedReader(new InputStreamReader(getAssets().open("cities.txt"), StandardCharsets.UTF_8))) {
            for (String line; (line = in.readLine()) != null; ) {
                String[] f = line.split(",");
                if (f.length == 3) {
                    dao.save(f[0], f[1], f[2]);
                }
            }
        } catch (IOException e) {
            Log.e("CityPicker", "cities.txt", e);
        }
    }

    private void show(String query) {
        List<City> found = query.isEmpty() ? dao.findAll() : dao.findByAll(query);
        shown.clear();
        if (found != null) {
            shown.addAll(found);
        }
        boolean letters = "a".equals(getIntent().getStringExtra("type"));
        if (letters) {
            shown.sort(Comparator.comparing(City::getPinyin));
        }
        String located = getIntent().getStringExtra("city");
        City here = null;
        for (City c : shown) {
            if (query.isEmpty() && located != null && !c.getName().isEmpty() && located.startsWith(c.getName())) {
                here = c;
            }
        }
        if (here != null) {
            shown.remove(here);
            shown.add(0, here);
        }
        adapter.clear();
        for (City c : shown) {
            String label = c == here ? "定位城市  " : letters ? c.getPinyin().substring(0, 1).toUpperCase() + "  " : "";
            adapter.add(label + c.getName());
        }
    }
}
