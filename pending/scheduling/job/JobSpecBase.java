/*
 * Base for job specs that differ only by getPolicy(): equality is identity, and toString reports
 * the policy with a fixed priority of 5 and available set to true.
 */
package scheduling.job;

import jobspec.JobSpecNode;

import app.permission.MainPresenter;

import com.bumptech.glide.e_2;
import com.zenmefen.utils.helper.DynamicHolder;

public abstract class JobSpecBase {
    public abstract String getPolicy();

    @Override
    public final boolean equals(Object obj) {
        // Identity equality agrees with the inherited Object.hashCode, which is not overridden
        // here.
        return this == obj;
    }

    @Override
    public final String toString() {
        MainPresenter helper = e_2.F(this);
        String policy = getPolicy();
        // Each entry is linked after helper.tail and tail then moves to it, so entries are chained
        // in the order policy, priority, available.
        DynamicHolder dynamicHolder = new DynamicHolder(4, false);
        ((DynamicHolder) helper.tail).next = dynamicHolder;
        helper.tail = dynamicHolder;
        dynamicHolder.value = policy;
        dynamicHolder.name = "policy";
        String valueOf = String.valueOf(5);
        DynamicHolder dynamicHolder2 = new JobSpecNode(4, false);
        ((DynamicHolder) helper.tail).next = dynamicHolder2;
        helper.tail = dynamicHolder2;
        dynamicHolder2.value = valueOf;
        dynamicHolder2.name = "priority";
        String valueOf2 = String.valueOf(true);
        DynamicHolder dynamicHolder3 = new JobSpecNode(4, false);
        ((DynamicHolder) helper.tail).next = dynamicHolder3;
        helper.tail = dynamicHolder3;
        dynamicHolder3.value = valueOf2;
        dynamicHolder3.name = "available";
        return helper.toString();
    }
}
