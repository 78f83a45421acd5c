package com.mm.michat.personal.entity;

/** One picked picture of the add-trend grid, as TrendEvent.PhoSelectEvent carries it. */
public class AddTrendsGridBean {
    public String path;
}
