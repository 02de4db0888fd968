/*
 * Wraps a single Integer count, which the controller reads through getJumlah when it reports
 * totals, checks the daily limit and derives certificate numbers.
 */
package com.example.demomoocpppk_courses.models;

public class JumlahCertificate {
    private Integer jumlah;

    public JumlahCertificate() {
    }

    public JumlahCertificate(Integer jumlah) {
        this.jumlah = jumlah;
    }

    public Integer getJumlah() {
        return jumlah;
    }

    public void setJumlah(Integer jumlah) {
        this.jumlah = jumlah;
    }
}
