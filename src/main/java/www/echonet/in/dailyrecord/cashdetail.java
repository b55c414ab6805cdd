/*
 * Only the table differs: the constructor sets tableName before any lifecycle call runs.
 */
package www.echonet.in.dailyrecord;

/**
 * bankdetail for table cash: shows the cash row whose SN arrives as the "SN" extra.
 */
public class cashdetail extends bankdetail {
    public cashdetail() {
        tableName = "cash";
    }
}
