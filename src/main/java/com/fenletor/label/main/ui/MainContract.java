/*
 * Holds two package-private interfaces: one reads and writes data, members and brands JSON
 * strings, and one runs a file read or write chosen by step number.
 */
package com.fenletor.label.main.ui;

public class MainContract {
    interface interactor{
        String readDatasJsonStringFromFile();
        void writeDatasJsonStringToFile(String datasJsonString);
        String readMembersJsonStringFromFile();
        void writeMembersJsonStringToFile(String membersJsonString);
        String readBrandsJsonStringFromFile();
        void writeBrandsJsonStringToFile(String brandsJsonString);
    }

    interface presenter{
        void processFileReadOrWrite(int step);
    }
}
