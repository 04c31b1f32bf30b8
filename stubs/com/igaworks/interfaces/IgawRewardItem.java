// Stand-in for the IGAWorks SDK, which no registry here serves.
package com.igaworks.interfaces;

public interface IgawRewardItem {
    int getRewardQuantity();
    void didGiveRewardItem();
}
