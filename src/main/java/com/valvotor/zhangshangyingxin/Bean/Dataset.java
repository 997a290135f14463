/*
 * Wraps a single list of ArrayDate.
 */
package com.valvotor.zhangshangyingxin.Bean;

import java.util.ArrayList;

//数组类
public class Dataset {

    private ArrayList<ArrayDate> dataset;
    public Dataset(ArrayList<ArrayDate> dataset) {
        this.dataset = dataset;
    }
    public Dataset() {
    }

    public ArrayList<ArrayDate> getDataset() {
        return dataset;
    }

    public void setDataset(ArrayList<ArrayDate> dataset) {
        this.dataset = dataset;
    }

    @Override
    public String toString() {
        // Prints the list through its own toString, so each ArrayDate's toString decides the
        // output; a null list prints as null.
        return "Dataset{" +
                "dataset=" + dataset +
                '}';
    }
}
