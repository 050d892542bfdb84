package com.qq.reader.module.bookstore.search;

import java.util.ArrayList;
import java.util.List;

/**
 * The filter tabs of the search result page: groups of categories, each a list of items
 * (id and name) the results can be narrowed to.
 */
public class SearchTabInfo {

    public List<TabGroup> tabGroups = new ArrayList<>();

    public static class TabGroup {
        public String name;
        public List<Category> categories = new ArrayList<>();
    }

    public static class Category {
        public String name;
        public List<Item> items = new ArrayList<>();
    }

    public static class Item {
        public int id;
        public String name;
    }
}
