/*
 * Holds app-wide static lists and the fixed category folder names, from which the category list is
 * rebuilt on each request.
 */
package com.fenvetro.Helper;

import com.fenvetro.Model.FavModel;

import java.util.ArrayList;
import java.util.List;

public class ConstValue {
    public static int counter;
    private static final String TAG = "msg";
    public static String[] folderName = {"Ac","DVD","Projectors","Tv","SetTop","HomeThe"};

    public static List<String> listCat = new ArrayList<>();
    public static List<String> listItem = new ArrayList<>();
    public static List<FavModel> listSavedAddress = new ArrayList<>();

    public static List<String> getListCat(){
        setListCat();
        return listCat;
    }

    /**
     * Clears the old list before replacing it with a fresh copy of folderName, so a caller still
     * holding the previous list sees it empty.
     */
    public static void setListCat(){
        listCat.clear();
        List<String> folderList = new ArrayList<>();
        for (int i = 0; i < folderName.length; i++) {
            folderList.add(folderName[i]);
        }
        listCat = folderList;
    }
}
